/*
 * Turns each screen change into an Intent from the target activity's getCallingIntent and starts
 * it from the given Context or Activity. Because of @PerActivity, the injector gives out one
 * instance within that scope. goToTutorial and goToHome add NEW_TASK and CLEAR_TASK, so the target
 * becomes the only screen in a fresh task, while other routes stack on top of the current screen.
 * Methods that take a request code start the target for a result, so the calling activity's
 * onActivityResult gets its answer under that code.
 */
package com.velterix.customer.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.model.Shipper;
import com.velterix.common.ui.login.LoginModel;
import com.velterix.customer.ui.address.AddressActivity;
import com.velterix.customer.ui.address.AddressDetailActivity;
import com.velterix.customer.ui.bank.BankActivity;
import com.velterix.customer.ui.create.address.ShipmentInputActivity;
import com.velterix.customer.ui.create.address.input.InputAddressActivity;
import com.velterix.customer.ui.create.category.CategoryActivity;
import com.velterix.customer.ui.create.extra.InputExtraActivity;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity;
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
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.retry.RetryActivity;
import com.velterix.customer.ui.tracking.TrackingActivity;
import com.velterix.customer.ui.tracking.shipperprofile.ShipperProfileActivity;
import com.velterix.customer.ui.transaction.TransactionActivity;
import com.velterix.customer.ui.tutorial.TutorialActivity;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class Navigator {

    @Inject
    public Navigator() {

    }

    public void goToTutorial(Context context) {
        // CLEAR_TASK together with NEW_TASK removes every screen in the task, so back from the
        // tutorial leaves the app instead of returning to an earlier screen.
        final Intent intentToLaunch = TutorialActivity.getCallingIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intentToLaunch);
    }

    public void goToRegister(Context context) {
        final Intent intentToLaunch = RegisterActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToLogin(Context context) {
        // Passes null, so LoginActivity is started without a saved LoginModel.
        final Intent intentToLaunch = LoginActivity.getCallingIntent(context, null);
        context.startActivity(intentToLaunch);
    }

    /**
     * Same as goToLogin(Context), but forwards savedLoginModel to LoginActivity.
     */
    public void goToLogin(Context context, LoginModel savedLoginModel) {
        final Intent intentToLaunch = LoginActivity.getCallingIntent(context, savedLoginModel);
        context.startActivity(intentToLaunch);
    }

    public void goToHome(Context context) {
        Timber.i("Go to home activity");
        // Clears the task like goToTutorial, so home becomes the root and back exits the app.
        final Intent intentToLaunch = HomeActivity.getCallingIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intentToLaunch);
    }

    public void goToShipmentManager(Context context) {
        final Intent intentToLaunch = ManagerActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToAddressBook(Context context) {
        final Intent intentToLaunch = AddressActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToHistory(Context context) {
        final Intent intentToLaunch = HistoryActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToTransaction(Context context) {
        final Intent intentToLaunch = TransactionActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToPromotion(Context context) {
        final Intent intentToLaunch = PromotionActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToProfile(Context context) {
        final Intent intentToLaunch = ProfileActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToBank(Context context) {
        final Intent intentToLaunch = BankActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    public void goToCreateShipment(Context context) {
        final Intent intentToLaunch = SubmitShipmentActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    /**
     * Casts context to Activity so it can start for a result; a non-Activity context throws
     * ClassCastException. isInputFrom and input go to InputAddressActivity through its intent.
     */
    public void goToInputAddress(Context context, ShipmentInput input, boolean isInputFrom, int requestCode) {
        final Intent intentToLaunch = InputAddressActivity.getCallingIntent(context, input, isInputFrom);
        ((Activity) context).startActivityForResult(intentToLaunch, requestCode);
    }

    public void goToShipmentInput(Context context, ShipmentInput input) {
        final Intent intentToLaunch = ShipmentInputActivity.getCallingIntent(context, input);
        context.startActivity(intentToLaunch);
    }

    public void goToInputExtra(Context context, ShipmentInput shipmentInput) {
        final Intent intentToLaunch = InputExtraActivity.getCallingIntent(context, shipmentInput);
        context.startActivity(intentToLaunch);
    }

    public void goToTracking(Context context, Shipment shipment) {
        final Intent intentToLaunch = TrackingActivity.getCallingIntent(context, shipment);
        context.startActivity(intentToLaunch);
    }

    /**
     * The result comes back to activity's onActivityResult under requestCodeCatalog.
     */
    public void goToCatalog(Activity activity, int requestCodeCatalog) {
        final Intent intentToLaunch = CategoryActivity.getCallingIntent(activity);
        activity.startActivityForResult(intentToLaunch, requestCodeCatalog);
    }

    public void goToReport(Context context, Shipment shipment) {
        final Intent intentToLaunch = ReportActivity.getCallingIntent(context, shipment);
        context.startActivity(intentToLaunch);
    }

    /**
     * Starts AddressDetailActivity for the address with addressId; its result returns under
     * requestCode.
     */
    public void goToAddressDetail(Activity activity, long addressId, int requestCode) {
        final Intent intentToLaunch = AddressDetailActivity.getCallingIntent(activity, addressId);
        activity.startActivityForResult(intentToLaunch, requestCode);
    }

    /**
     * Starts the history filter for a result under requestCode.
     */
    public void goToHistoryFilter(Activity activity, int requestCode) {
        final Intent intentToLaunch = HistoryFilterActivity.getCallingIntent(activity);
        activity.startActivityForResult(intentToLaunch, requestCode);
    }

    public void goToShipmentInfo(Context context, Shipment shipment) {
        final Intent intentToLaunch = ShipmentInfoActivity.getCallingIntent(context, shipment);
        context.startActivity(intentToLaunch);
    }

    /**
     * Passes false and -1, so the no-result branch below is taken and only the address is updated.
     */
    public void goToUpdateAddress(Activity activity) {
        this.goToUpdateAddress(activity, false, -1);
    }

    public void goToUpdateAddress(Activity activity, boolean isUpdateNamePhone, int requestCode) {
        // A negative code means no result is wanted: -1 takes startActivity, while 0 or more takes
        // startActivityForResult under that code. Both branches build the same intent.
        if (requestCode < 0) {
            final Intent intentToLaunch = UpdateAddressActivity.getCallingIntent(activity, isUpdateNamePhone);
            activity.startActivity(intentToLaunch);
        } else {
            final Intent intentToLaunch = UpdateAddressActivity.getCallingIntent(activity, isUpdateNamePhone);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    public void goToChangePassword(Context context) {
        final Intent intentToLaunch = ChangePasswordActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }

    /**
     * Only the shipment id is put into the intent, not the Shipment object.
     */
    public void goToRetry(Context context, long shipmentId) {
        final Intent intentToLaunch = RetryActivity.getCallingIntent(context, shipmentId);
        context.startActivity(intentToLaunch);
    }

    public void goToShipperProfile(Context context, Shipper shipper) {
        // Same as the other routes, with the intent built inline.
        context.startActivity(ShipperProfileActivity.getCallingIntent(context, shipper));
    }
}
