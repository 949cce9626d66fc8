/*
 * Injectable view model for the promotion screen; createModel gives BaseViewModel a new, empty
 * PromotionModel on every call.
 */
package com.velterix.customer.ui.promotion;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class PromotionViewModel extends BaseViewModel<PromotionModel> {

  @Inject
  public PromotionViewModel() { }

  @Override
  public PromotionModel createModel() {
    return new PromotionModel();
  }

}
