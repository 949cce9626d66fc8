/*
 * Minimal per-activity view model for the shipment list screen; createModel returns an empty
 * ManagerModel, and the list data is held by the activity instead.
 */
package com.velterix.customer.ui.manager;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

/**
 * {@link com.velterix.common.ui.base.ViewModel} for {@link ManagerActivity}.
 */
@PerActivity
public class ManagerViewModel extends BaseViewModel<ManagerModel> {
  @Inject
  public ManagerViewModel() {
  }

  @Override
  public ManagerModel createModel() {
    return new ManagerModel();
  }
}
