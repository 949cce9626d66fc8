/*
 * Empty model type that ManagerViewModel creates as its model.
 */
package com.velterix.customer.ui.manager;

public class ManagerModel {}
