/*
 * Same component setup as the IntentService base, for a plain Service: initComponent runs once in
 * onCreate, and subclasses such as LocationTrackerService inject themselves from the result.
 */
package com.velterix.common.service;

import android.app.Service;

import com.velterix.common.App;
import com.velterix.common.di.HasComponent;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ServiceModule;

public abstract class BaseService<C> extends Service implements HasComponent<C> {
    private C component;

    @Override
    public void onCreate() {
        super.onCreate();
        this.component = initComponent();
    }

    protected abstract C initComponent();

    protected ServiceModule getServiceModule() {
        // Each call creates a new ServiceModule bound to this service.
        return new ServiceModule(this);
    }

    protected AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

    @Override
    public C getComponent() {
        return component;
    }

}
