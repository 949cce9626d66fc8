/*
 * Registers a customer account. It sends the username and password from the form model to the API
 * with the role fixed to CUSTOMER. A loading flag is raised for the duration of the request.
 * Success is reported to the listener with the same model, and failure shows the error message as
 * a short toast. The returned Subscription lets the caller cancel the request.
 */
package com.velterix.customer.ui.register;

import android.content.Context;

import com.velterix.common.config.Role;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.UserRegisterParam;
import com.velterix.common.ui.register.RegisterModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Scoped per activity, so the activity component gives one instance for the life of that
 * component.
 */
@PerActivity
public class RegisterViewModel extends com.velterix.common.ui.register.RegisterViewModel {

    private final ShipmeApi api;
    private final SimpleToast toast;

    @Inject
    public RegisterViewModel(Context context, ShipmeApi api, SimpleToast toast) {
        super(context);
        this.api = api;
        this.toast = toast;
    }

    @Override
    protected Subscription performRegister(final RegisterModel model) {
        // Raised before the request and cleared in both the success and error callbacks, so the
        // indicator never stays on after the call ends.
        loading.set(true);
        return api.register(new UserRegisterParam.Builder()
                .setUsername(model.getUsername().get())
                .setPassword(model.getPassword().get())
                .setRole(Role.CUSTOMER)
                .build()
        )
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(
                        result -> {
                            loading.set(false);
                            // The listener is inherited; RegisterActivity sets it in onCreate,
                            // before any registration can start.
                            listener.onRegisterSuccess(model);
                        },
                        error -> {
                            loading.set(false);
                            toast.showShort(error.getMessage());

                        }
                );
    }
}
