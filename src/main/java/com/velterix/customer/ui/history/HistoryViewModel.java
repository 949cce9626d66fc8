/*
 * Per-activity view model for the history screen. Its model is an empty HistoryModel;
 * HistoryActivity injects it and returns it from getViewModel.
 */
package com.velterix.customer.ui.history;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class HistoryViewModel extends BaseViewModel<HistoryModel> {

    @Inject
    public HistoryViewModel() {
        // empty constructor
    }

    @Override
    public HistoryModel createModel() {
        return new HistoryModel();
    }
}
