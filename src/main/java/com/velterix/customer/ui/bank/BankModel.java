/*
 * Empty model type created by BankViewModel; it holds no state.
 */
package com.velterix.customer.ui.bank;

public class BankModel {

}
