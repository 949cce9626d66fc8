/*
 * View model bound to the @PerActivity scope. Its @Inject constructor lets the injector build it,
 * and createModel returns a new, empty ProfileModel.
 */
package com.velterix.customer.ui.profile;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class ProfileViewModel extends BaseViewModel<ProfileModel> {

    @Inject
    public ProfileViewModel() {
    }


    @Override
    public ProfileModel createModel() {
        return new ProfileModel();
    }
}
