/*
 * Customer-side tutorial view model that performs the Facebook social login against the backend.
 * performLoginFacebook reads the parameter the activity stored on the model and runs the login
 * call with the schedulers from TransformerGenerator. A valid customer in the reply updates the
 * session, saves the user and, when present, the default address, then asks the listener to check
 * the address. A failed call or a missing or invalid customer clears loading and reaches the
 * listener's onLoginSocialFailed.
 */
package com.velterix.customer.ui.tutorial;

import android.content.Context;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.CustomerLoginResult;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;

import javax.inject.Inject;

@PerActivity
public class TutorialViewModel extends com.velterix.common.ui.tutorial.TutorialViewModel {

    private final ShipmeApi api;
    private final SessionManager sessionManager;
    private final SimpleToast toast;
    private final CustomerManager customerManager;
    private final ConfigManager configManager;
    private final Context context;

    @Inject
    public TutorialViewModel(SessionManager sessionManager, ShipmeApi api, SimpleToast toast,
                             CustomerManager customerManager, ConfigManager configManager,
                             Context context) {
        super(sessionManager);
        this.api = api;
        this.sessionManager = sessionManager;
        this.toast = toast;
        this.customerManager = customerManager;
        this.configManager = configManager;
        this.context = context;
    }

    /**
     * login via facebook.
     */
    void performLoginFacebook() {
        // Without a parameter the call is a no-op and the loading flag is left unchanged.
        if (model.getParam() != null) {
            unsubscribe();
            loading.set(true);
            exec(api.loginSocialCustomer(model.getParam())
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribe((CustomerLoginResult result) -> {
                        if (result.getCustomer() == null || !result.getCustomer().isValid()) {
                            // Thrown inside the success handler, so Rx routes it to the error
                            // handler below, which passes the wrong-account message to
                            // onLoginSocialFailed.
                            throw new RuntimeException(context.getString(R.string.wrong_account));
                        }
                        loading.set(false);
                        sessionManager.update(result);
                        customerManager.saveUser(result.getCustomer());
                        // The check above already ensures a customer, so in practice only a
                        // missing default address sets this flag.
                        boolean isShouldUpdateAddress = result.getCustomer() == null
                                || result.getCustomer().getDefaultAddress() == null;
                        if (!isShouldUpdateAddress) {
                            configManager.setDefaultFromAddress(result.getCustomer()
                                    .getDefaultAddress());
                        }
                        // Called whether or not an address was saved; the activity decides by
                        // reading the config manager's default address.
                        listener.onCheckUpdateAddress();
                    }, error -> {
                        loading.set(false);
                        listener.onLoginSocialFailed(error);
                    })
            );
        }
    }
}
