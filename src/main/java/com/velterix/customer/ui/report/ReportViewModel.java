/*
 * View model scoped per activity, whose model is an empty ReportModel created by createModel.
 */
package com.velterix.customer.ui.report;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity public class ReportViewModel extends BaseViewModel<ReportModel> {

  @Inject public ReportViewModel() {
  }

  @Override public ReportModel createModel() {
    return new ReportModel();
  }
}
