/*
 * Per-activity tracking view model whose only work is creating an empty TrackingModel; injection
 * builds it through its no-argument constructor.
 */
package com.velterix.customer.ui.tracking;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class TrackingViewModel extends BaseViewModel<TrackingModel> {

    @Inject
    public TrackingViewModel() {

    }


    @Override
    public TrackingModel createModel() {
        return new TrackingModel();
    }
}
