/*
 * Shows and edits the customer's profile. It loads the customer from the API into the name, phone,
 * email and address fields, writes edits back through the API and the local CustomerManager cache,
 * and switches server-side notifications on or off from a toggle. The address field, the password
 * field and the update button all lead into onClick, which opens the address or password screens
 * or starts the update. A successful return from the address screen reloads the profile, so the
 * address field shows the new default address. Each network call is composed with the IO scheduler
 * transformer and handed to exec.
 */
package com.velterix.customer.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.model.Customer;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.UpdateCustomerParam;
import com.velterix.common.rest.param.UpdateNotificationParam;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityProfileBinding;
import com.velterix.customer.ui.base.BaseActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{

    private ActivityProfileBinding binding;

    @Inject
    ProfileViewModel viewModel;
    @Inject
    ShipmeApi api;
    @Inject
    SimpleToast toast;
    @Inject
    ConfigManager configManager;
    @Inject
    CustomerManager customerManager;

    /**
     * Request code for the address screen; onActivityResult reloads the profile only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_UPDATE_ADDRESS = 20;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything else, since every @Inject field used below is null
        // until it does.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Thông tin tài khoản");

        // The initial state is set before the checked-change listener is attached, so opening the
        // screen never sends a notification update, whether or not the profile then loads.
        binding.scNotification.setChecked(configManager.isNotificationEnable());
        binding.scNotification.setOnCheckedChangeListener(this);

        binding.etPassword.setOnClickListener(this);
        binding.etAddress.setOnClickListener(this);
        binding.btnUpdateProfile.setOnClickListener(this);

        loadProfile();
    }

    /**
     * Returns false at the first blank field, checking name, then phone, then email, and shows a
     * toast and focuses that field. Text is trimmed first, so a field holding only spaces counts
     * as blank.
     */
    private boolean isValidateInput() {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast.showShort("Vui lòng nhập tên");
            binding.etName.requestFocus();
            return false;
        }
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast.showShort("Vui lòng nhập số điện thoại");
            binding.etPhone.requestFocus();
            return false;
        }
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            toast.showShort("Vui lòng nhập email");
            binding.etEmail.requestFocus();
            return false;
        }
        return true;
    }

    private void updateProfile() {
        if(isValidateInput()) {
            // The fields are read again after validation. The lambdas capture these values, so
            // edits made while the request is in flight don't reach the cache.
            String name = binding.etName.getText().toString().trim();
            String phone = binding.etPhone.getText().toString().trim();
            String email = binding.etEmail.getText().toString().trim();
            exec(api.updateCustomerProfile(new UpdateCustomerParam(email, name, phone))
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribe(result -> {
                        // The cached customer changes only after the server accepts the update,
                        // and it is then saved. On failure the cache keeps its old values and the
                        // error is logged.
                        customerManager.get().setFullName(name);
                        customerManager.get().setEmail(email);
                        customerManager.get().setPhone(phone);
                        customerManager.save();

                        toast.showShort("Cập nhật tài khoản thành công");
                    }, throwable -> {
                        toast.showShort("Có lỗi xảy ra vui lòng thử lại");
                        Timber.e(throwable, "error when update profile");
                    }));
        }
    }


    private void loadProfile() {
        // Runs from onCreate and again after an address update. On failure only a toast is shown,
        // nothing is logged, and the fields keep what they held.
        exec(api.getCustomerInfo()
                .compose(TransformerGenerator.<Customer>applySchedulersIO())
                .subscribe(customer -> {
                            updateUi(customer);
                        },
                        throwable -> {
                            toast.showShort("Có lỗi xảy ra khi tải dữ liệu vui lòng thử lại");
                        }));
    }

    /**
     * The address text is overwritten only when a default address exists; otherwise the previous
     * text stays.
     */
    private void updateUi(Customer customer) {
        binding.etName.setText(customer.getFullName());
        binding.etPhone.setText(customer.getPhone());
        binding.etEmail.setText(customer.getEmail());
        if(customer.getDefaultAddress() != null) {
            binding.etAddress.setText(customer.getDefaultAddress().getFormattedAddress());
        }
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the notification switch registers this listener, but the id check keeps any other
        // button from sending a notification update.
        if(binding.scNotification.getId() == buttonView.getId()) {
            updateConfigNotification(buttonView.isChecked());
        }
    }

    private void updateConfigNotification(boolean isEnable) {
        exec(api.updateNotification(new UpdateNotificationParam(isEnable))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                    // The stored setting changes only after the server confirms, so configManager
                    // keeps matching the last value the server accepted.
                    configManager.setNotificationEnable(isEnable);
                    toast.showShort("Đã " + (isEnable ? "bật" : "tắt") + " tính năng thông báo");
                }, error -> {
                    toast.showShort("Có lỗi xảy ra vui lòng thử lại");
                    // The switch is reset to the stored setting with its listener detached.
                    // Otherwise the reset would fire onCheckedChanged and send a second request
                    // with the old value.
                    binding.scNotification.setOnCheckedChangeListener(null);
                    binding.scNotification.setChecked(configManager.isNotificationEnable());
                    binding.scNotification.setOnCheckedChangeListener(this);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address screen, or any other request code, leaves the fields as they were.
        if(resultCode == RESULT_OK) {
            if(requestCode == REQUEST_UPDATE_ADDRESS) {
                loadProfile();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == binding.etAddress.getId()) {
            // The address field acts as a button here. The result comes back through
            // onActivityResult under REQUEST_UPDATE_ADDRESS.
            navigator.goToUpdateAddress(this, false, REQUEST_UPDATE_ADDRESS);
        } else if(id == binding.etPassword.getId()) {
            navigator.goToChangePassword(this);
        } else if(id == binding.btnUpdateProfile.getId()) {
            updateProfile();
        }
    }
}
