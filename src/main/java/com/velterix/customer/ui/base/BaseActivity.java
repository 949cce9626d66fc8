/*
 * Customer-side base screen that builds the customer DI component, injects the navigator and event
 * bus into itself, and listens on the bus only while the screen is resumed. Each onResume drops
 * any earlier subscription and subscribes again on the main thread. A RequestLoginEvent goes to
 * onEvent, which restarts the task at the session-expired screen. Every other non-null event goes
 * to handlerBus, which subclasses override. initComponent assembles the component from the app
 * component, a new CustomerModule and the activity module.
 */
package com.velterix.customer.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.velterix.common.model.Events;
import com.velterix.common.util.RxBus;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.di.component.DaggerCustomerComponent;
import com.velterix.customer.di.module.CustomerModule;
import com.velterix.customer.ui.expiresession.ExpireSessionActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class BaseActivity extends com.velterix.common.ui.base.BaseActivity<CustomerComponent> {
    @Inject
    protected Navigator navigator;

    @Inject
    RxBus bus;

    private Subscription busSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs only after super.onCreate, so navigator and bus are null before this
        // line.
        getComponent().inject(this);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // Unsubscribing any leftover subscription first keeps at most one live listener, so an
        // event is not handled twice if onResume runs again without an onPause between.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        // subcribe to rxbus events
        busSubscription = bus.toObserverable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof Events.RequestLoginEvent) {
                        onEvent((Events.RequestLoginEvent) event);
                    } else if (event != null) {
                        handlerBus(event);
                    }
                }, throwable -> {
                    // Errors are only logged, but onError still ends the subscription, so no more
                    // events arrive until the next onResume subscribes again.
                    Timber.d(throwable, "error when handler rxbus");
                });
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        // The field keeps the ended subscription, and the next onResume unsubscribes it again
        // before replacing it.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
    }

    /**
     * Sent by the API client on a 401: the session has expired. NEW_TASK and CLEAR_TASK drop the
     * expired session's screens, so the tutorial that ExpireSessionActivity opens is then the only one.
     */
    @Override
    public void onEvent(Events.RequestLoginEvent event) {
        startActivity(ExpireSessionActivity.getCallingIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * No-op hook, called on the main thread for each non-null event other than RequestLoginEvent
     * while the screen is resumed.
     */
    protected void handlerBus(final Object event) {
    }

    /**
     * Gives subclasses in other packages access to the package-private bus field.
     */
    protected RxBus bus() {
        return bus;
    }

    @Override
    protected CustomerComponent initComponent() {
        return DaggerCustomerComponent.builder().appComponent(getAppComponent())
                .customerModule(new CustomerModule())
                .activityModule(getActivityModule())
                .build();
    }
}
