/*
 * Activity-scoped view model for the bank screen; createModel returns a new, empty BankModel.
 */
package com.velterix.customer.ui.bank;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class BankViewModel extends BaseViewModel<BankModel> {

    @Inject
    public BankViewModel() {
    }

    @Override
    public BankModel createModel() {
        return new BankModel();
    }
}
