/*
 * Empty model type that the tracking view model creates.
 */
package com.velterix.customer.ui.tracking;

public class TrackingModel {
}
