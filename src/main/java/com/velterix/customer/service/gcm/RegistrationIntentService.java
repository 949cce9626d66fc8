/*
 * Registers the customer app's device for push messages on top of the shared registration base
 * service. onCreate injects the API client and app info through the customer component that
 * initComponent builds. The base class gets the sender ID from getSenderId and hands tokens to
 * sendRegistrationToServer, which reports each token with version and UUID details.
 */
package com.velterix.customer.service.gcm;

import com.velterix.common.config.AppInfo;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.DeviceInfoParam;
import com.velterix.customer.R;
import com.velterix.customer.di.component.CustomerServiceComponent;
import com.velterix.customer.di.component.DaggerCustomerServiceComponent;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegistrationIntentService
        extends
        com.velterix.common.service.gcm.RegistrationIntentService<CustomerServiceComponent> {

    @Inject
    ShipmeApi api;
    @Inject
    AppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // api and appInfo stay null until this call, so it must run before either field is used.
        getComponent().inject(this);
        Timber.i("service register gcm started");
    }

    @Override
    protected String getSenderId() {
        return getString(R.string.gcm_sender_id);
    }

    @Override
    protected void sendRegistrationToServer(String token) {
        Timber.i("send token");
        // The update runs on the IO scheduler without being awaited, and a failure is only logged,
        // so nothing here retries it.
        api.updateDevice(new DeviceInfoParam(token, appInfo.getAppVersion(),
                String.valueOf(appInfo.getDeviceVersion()), appInfo.getUUID().toString()))
        .subscribeOn(Schedulers.io())
        .subscribe(
                result -> Timber.i("update device success"),
                error -> Timber.e(error, "update device failed"));
    }

    @Override
    protected CustomerServiceComponent initComponent() {
        return DaggerCustomerServiceComponent.builder()
                .appComponent(getAppComponent())
                .serviceModule(getServiceModule())
                .build();
    }

}
