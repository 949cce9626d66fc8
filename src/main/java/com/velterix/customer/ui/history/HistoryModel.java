/*
 * Empty model that HistoryViewModel creates; it holds no state.
 */
package com.velterix.customer.ui.history;

public class HistoryModel {
}
