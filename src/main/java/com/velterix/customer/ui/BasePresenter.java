/*
 * Empty marker type for presenters in the customer UI.
 */
package com.velterix.customer.ui;

public interface BasePresenter {
}
