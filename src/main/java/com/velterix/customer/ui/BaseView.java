/*
 * Empty marker type for views in the customer UI.
 */
package com.velterix.customer.ui;

public interface BaseView {
}
