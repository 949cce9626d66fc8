/*
 * Empty model type that TransactionViewModel creates and holds; it carries no state.
 */
package com.velterix.customer.ui.transaction;

public class TransactionModel {
}
