/*
 * Lets the user change their password on a screen with three fields: current password, new
 * password and the new password repeated. onCreate injects dependencies before inflating the
 * layout, so api, toast and sessionManager are set before any menu click can use them. The
 * toolbar's done item calls performChangePassword, which runs isValidInput and sends the old and
 * new passwords to the API only when validation passes. On success, the returned session replaces
 * the stored one before the screen closes. On failure, the error is logged and shown in a toast,
 * and the screen stays open for another try.
 */
package com.velterix.customer.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.velterix.common.config.SessionManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.ChangePasswordParam;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Validator;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityChangePasswordBinding;
import com.velterix.customer.ui.base.BaseActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class ChangePasswordActivity extends BaseActivity {

    @Inject
    ShipmeApi api;

    @Inject
    SimpleToast toast;

    @Inject
    SessionManager sessionManager;

    private ActivityChangePasswordBinding binding;

    public static Intent getCallingIntent(Context context){
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything that reads the injected fields, including later menu
        // callbacks.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Cập nhật mật khẩu");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.change_password, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is handled here; every other item, such as toolbar navigation, goes
        // to the superclass, whose result is returned unchanged.
        boolean handled;
        switch (item.getItemId()) {
            case R.id.mniDone:
                performChangePassword();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears; for
     * example, an empty current password with mismatched new passwords reports only the
     * current-password message. Text is not trimmed, so a field holding just a space passes the
     * emptiness checks, and the repeat comparison is an exact, case-sensitive equals.
     */
    private boolean isValidInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(binding.etCurrentPassword.getText().toString())) {
            toast.showShort("Vui lòng nhập mật khẩu hiện tại");
            binding.etCurrentPassword.requestFocus();
        } else if (TextUtils.isEmpty(binding.etNewPassword.getText().toString())) {
            toast.showShort("Mật khẩu mới không được trống");
            binding.etNewPassword.requestFocus();
        } else if (!Validator.isValidPassword(binding.etNewPassword.getText().toString())) {
            // Unlike the other failures, this one shows a string resource and does not move focus.
            toast.showShort(R.string.password_invalid);
        } else if (!binding.etReNewPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
            toast.showShort("Mật khẩu mới không khớp");
            binding.etReNewPassword.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    private void performChangePassword(){
        if (isValidInput()) {
            final String oldPassword = binding.etCurrentPassword.getText().toString();
            final String newPassword = binding.etNewPassword.getText().toString();

            // The subscription is handed to the base class's exec, and the request runs on the
            // schedulers set by applySchedulersIO.
            exec(api.changePassword(new ChangePasswordParam(oldPassword, newPassword))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(session -> {
                    // The session is stored before finish so that screens resumed afterwards see
                    // the updated session.
                    sessionManager.update(session);
                    toast.showShort("Cập nhật mật khẩu thành công");
                    finish();
                }, throwable -> {
                    Timber.e(throwable, "lỗi cập nhật mật khẩu");
                    toast.showShort("Cập nhật mật khẩu thất bại, vui long thử lại");
                }));
        }
    }

    @Override
    protected ViewModel getViewModel() {
        // This screen keeps no view-model state, so it returns an empty model.
        return EmptyViewModel.newInstance();
    }
}
