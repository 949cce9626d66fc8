/*
 * Customer-side login logic: performLogin sends the credentials to the authentication endpoint and
 * rejects a result without a valid customer. It stores the session and customer, records an
 * existing default address as the default from-address, and tells the listener whether an address
 * still has to be set. The loading flag from the base class is raised on start and cleared on
 * either outcome, and failures are shown as a short toast.
 */
package com.velterix.customer.ui.login;

import android.content.Context;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.CustomerLoginResult;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.login.LoginModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;

import javax.inject.Inject;

import rx.Subscription;

@PerActivity
public class LoginViewModel extends com.velterix.common.ui.login.LoginViewModel {
  private final ShipmeApi api;
  private final SessionManager sessionManager;
  private final SimpleToast toast;
  private final ConfigManager configManager;
  private final CustomerManager customerManager;

  @Inject
  public LoginViewModel(Context context, ShipmeApi api, SessionManager sessionManager,
                        SimpleToast toast, ConfigManager configManager,
                        CustomerManager customerManager) {
    super(context);
    this.api = api;
    this.sessionManager = sessionManager;
    this.toast = toast;
    this.configManager = configManager;
    this.customerManager = customerManager;
  }

  @Override
  protected Subscription performLogin(LoginModel model) {
    // Set before the request so the bound UI shows progress; both callbacks below reset it.
    loading.set(true);
    return api.authenticateCustomer(model.toUserLoginParam())
        .compose(TransformerGenerator.applySchedulersIO())
        .subscribe((CustomerLoginResult result) -> {
          // With RxJava 1 subscribe, an exception thrown here is routed to the error callback, so
          // a missing or invalid customer ends with the wrong_account message shown as a toast and
          // loading cleared.
          if (result.getCustomer() == null || !result.getCustomer().isValid()) {
            throw new RuntimeException(context.getString(R.string.wrong_account));
          }
          loading.set(false);

          // Session and customer are saved before the listener is told, so the next screen can
          // already read them.
          sessionManager.update(result);
          customerManager.saveUser(result.getCustomer());

          // True when the customer has no default address; a customer who has one skips the
          // address screen and goes straight home.
          boolean isShouldUpdateAddress = result.getCustomer() == null ||
              result.getCustomer().getDefaultAddress() == null;
          if (!isShouldUpdateAddress) {
            configManager.setDefaultFromAddress(result.getCustomer().getDefaultAddress());
          }
          listener.onLoginSuccess(isShouldUpdateAddress);
        }, error -> {
          loading.set(false);
          toast.showShort(error.getMessage());
        });
  }
}
