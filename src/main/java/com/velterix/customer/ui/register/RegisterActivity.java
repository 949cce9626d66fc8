/*
 * Shows the registration screen and binds the injected view model to the layout, with the activity
 * as the model's listener. The component must inject the view model before it is used. When
 * registration succeeds, the screen closes and passes the entered username and password to the
 * login screen.
 */
package com.velterix.customer.ui.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;

import com.velterix.common.databinding.ActivityRegisterBinding;
import com.velterix.common.ui.login.LoginModel;
import com.velterix.common.ui.register.RegisterModel;
import com.velterix.customer.R;
import com.velterix.customer.ui.base.BaseActivity;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterViewModel.Listener {

    @Inject
    RegisterViewModel viewModel;
    private ActivityRegisterBinding binding;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the viewModel field, so it must run before setListener and setViewModel
        // below, or both would get a null reference.
        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        viewModel.setListener(this);
        binding.setViewModel(viewModel);

        // LinkMovementMethod lets links inside the credit text react to taps; without it they
        // would show as plain text.
        binding.tvCredit.setClickable(true);
        binding.tvCredit.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected RegisterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onRegisterSuccess(RegisterModel model) {
        // Finishing before navigating takes this screen off the back stack, so pressing back from
        // login does not return to a form that was already submitted.
        finish();

        navigator.goToLogin(this, new LoginModel(model.getUsername(), model.getPassword()));
    }
}
