/*
 * Model type for ProfileViewModel; it declares no fields or methods.
 */
package com.velterix.customer.ui.profile;

public class ProfileModel {
}
