/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.velterix.customer.di.module;

public class DirectionStoreManager {
}
