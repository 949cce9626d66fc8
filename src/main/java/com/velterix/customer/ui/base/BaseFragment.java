/*
 * Customer base fragment that injects the navigator and bus from CustomerComponent in
 * onActivityCreated and listens on the bus only while resumed. Each onResume swaps in a new
 * subscription on the main thread and passes every non-null event to handlerBus. Unlike the
 * activity base, it gives no event type special handling.
 */
package com.velterix.customer.ui.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velterix.common.util.RxBus;
import com.velterix.customer.di.component.CustomerComponent;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class BaseFragment extends com.velterix.common.ui.base.BaseFragment {
    @Inject
    protected Navigator navigator;

    @Inject
    RxBus bus;

    private Subscription busSubscription;

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // navigator and bus are null until this runs, so callbacks before onActivityCreated cannot
        // use them.
        getComponent(CustomerComponent.class).inject(this);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Dropping any earlier subscription keeps at most one listener, so an event is not
        // delivered twice.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        // subcribe to rxbus events
        busSubscription = bus.toObserverable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event != null) {
                        handlerBus(event);
                    }
                }, throwable -> {
                    // Only logs the error; the subscription ends and stays ended until the next
                    // onResume.
                    Timber.d(throwable, "error when handler rxbus");
                });
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
    }

    /**
     * No-op hook, called on the main thread while the fragment is resumed.
     */
    protected void handlerBus(@NonNull Object event) {
    }

    protected RxBus bus() {
        return bus;
    }
}
