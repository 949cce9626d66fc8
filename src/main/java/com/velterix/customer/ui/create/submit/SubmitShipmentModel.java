/*
 * Empty model class; the submit view model's createModel returns a new instance of it.
 */
package com.velterix.customer.ui.create.submit;

public class SubmitShipmentModel {
}
