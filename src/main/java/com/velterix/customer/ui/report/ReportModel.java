/*
 * Empty model holding no state; ReportViewModel creates one through createModel.
 */
package com.velterix.customer.ui.report;

public class ReportModel {
  public ReportModel() {

  }
}
