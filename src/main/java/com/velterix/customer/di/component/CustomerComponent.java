/*
 * Declares the Dagger graph for the customer app's activities and fragments at per-activity scope,
 * with bindings from ActivityModule, CustomerModule and whatever AppComponent exposes. Each inject
 * method fills the @Inject members of the type it names, at the moment it is called. A screen gets
 * its dependencies by building this component and passing itself to the matching method; the
 * component also carries every method that ActivityComponent declares.
 */
package com.velterix.customer.di.component;

import com.velterix.common.di.component.ActivityComponent;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ActivityModule;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.ui.base.BaseFragment;
import com.velterix.customer.di.module.CustomerModule;
import com.velterix.customer.ui.address.AddressActivity;
import com.velterix.customer.ui.address.AddressDetailActivity;
import com.velterix.customer.ui.bank.BankActivity;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.base.BaseDialogFragment;
import com.velterix.customer.ui.create.address.ShipmentInputActivity;
import com.velterix.customer.ui.create.address.input.address.InputAddressFragment;
import com.velterix.customer.ui.create.address.input.address2.InputAddress2Fragment;
import com.velterix.customer.ui.create.category.CategoryActivity;
import com.velterix.customer.ui.create.extra.InputExtraActivity;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity;
import com.velterix.customer.ui.expiresession.ExpireSessionActivity;
import com.velterix.customer.ui.history.HistoryActivity;
import com.velterix.customer.ui.history.filter.HistoryFilterActivity;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.login.LoginActivity;
import com.velterix.customer.ui.manager.ManagerActivity;
import com.velterix.customer.ui.misc.ShipmentInfoActivity;
import com.velterix.customer.ui.misc.UpdateAddressActivity;
import com.velterix.customer.ui.profile.ChangePasswordActivity;
import com.velterix.customer.ui.profile.ProfileActivity;
import com.velterix.customer.ui.promotion.PromotionActivity;
import com.velterix.customer.ui.register.RegisterActivity;
import com.velterix.customer.ui.report.RateFragment;
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.report.ReportFragment;
import com.velterix.customer.ui.retry.RetryActivity;
import com.velterix.customer.ui.tracking.TrackingActivity;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment;
import com.velterix.customer.ui.tracking.shipperprofile.ShipperProfileActivity;
import com.velterix.customer.ui.transaction.TransactionActivity;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, CustomerModule.class})
public interface CustomerComponent extends ActivityComponent {

    // Fields are filled only during this call, so the activity must call it before reading any
    // injected field.
    void inject(HomeActivity activity);

    // Dagger injects by the declared parameter type, so an object passed here gets only the
    // members declared on BaseActivity and its supertypes, not fields added by a subclass.
    void inject(BaseActivity activity);

    void inject(RegisterActivity activity);

    void inject(LoginActivity activity);

    void inject(PromotionActivity promotionActivity);

    void inject(ExpireSessionActivity expireSessionActivity);

    void inject(ManagerActivity managerActivity);

    void inject(TransactionActivity transactionActivity);

    void inject(TutorialActivity tutorialActivity);

    void inject(RetryActivity retryActivity);

    void inject(ProfileActivity profileActivity);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(HistoryActivity historyActivity);

    void inject(HistoryFilterActivity historyFilterActivity);

    void inject(ReportActivity reportActivity);

    void inject(AddressActivity addressActivity);

    void inject(AddressDetailActivity addressDetailActivity);

    void inject(BankActivity bankActivity);

    void inject(ShipperProfileActivity shipperProfileActivity);

    void inject(ShipmentInfoActivity shipmentInfoActivity);

    void inject(UpdateAddressActivity updateAddressActivity);

    // Same rule as for the base activity: only fields declared on BaseDialogFragment and above are
    // filled.
    void inject(BaseDialogFragment baseDialogFragment);

    void inject(SubmitShipmentActivity submitShipmentActivity);

    void inject(InputExtraActivity inputExtraActivity);

    void inject(CategoryActivity categoryActivity);

    void inject(ShipmentInputActivity shipmentInputActivity);

    void inject(InputAddressFragment inputAddressFragment);

    void inject(InputAddress2Fragment inputAddress2Fragment);

    void inject(TrackingActivity trackingActivity);

    // Two BaseFragment overloads exist, one from the shared library and one from the customer
    // package; the compiler picks between them by the argument's static type, and each fills only
    // the members its class declares.
    void inject(BaseFragment baseFragment);

    void inject(com.velterix.customer.ui.base.BaseFragment baseFragment);

    // Concrete fragments get their own methods so fields declared on the fragment class itself are
    // filled too.
    void inject(RateFragment rateFragment);

    void inject(ReportFragment reportFragment);

    void inject(TrackingShipperFragment trackingShipperFragment);

}
