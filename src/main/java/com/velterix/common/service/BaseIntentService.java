/*
 * IntentService base that builds a dependency component of type C in onCreate and returns it
 * through getComponent; subclasses supply initComponent and may build it from getAppComponent and
 * getServiceModule.
 */
package com.velterix.common.service;

import android.app.IntentService;

import com.velterix.common.App;
import com.velterix.common.di.HasComponent;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ServiceModule;

/**
 * Base for IntentService
 *
 * @param <C> Component type
 */
public abstract class BaseIntentService<C> extends IntentService implements HasComponent<C> {
    private C component;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; getComponent returns null until this line has run.
        this.component = initComponent();
    }

    protected abstract C initComponent();

    protected ServiceModule getServiceModule() {
        return new ServiceModule(this);
    }

    protected AppComponent getAppComponent() {
        // Throws ClassCastException if the application object is not an App.
        return ((App) getApplication()).getAppComponent();
    }

    @Override
    public C getComponent() {
        return component;
    }

}
