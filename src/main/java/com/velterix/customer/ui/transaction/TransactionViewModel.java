/*
 * Activity-scoped view model for the transaction screen, created by injection with no
 * dependencies; its model is a new, empty TransactionModel.
 */
package com.velterix.customer.ui.transaction;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class TransactionViewModel extends BaseViewModel<TransactionModel> {

    @Inject
    public TransactionViewModel() {

    }

    @Override
    public TransactionModel createModel() {
        return new TransactionModel();
    }
}
