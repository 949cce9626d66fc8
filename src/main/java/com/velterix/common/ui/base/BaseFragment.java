/*
 * Fragment base that takes its component from the host activity and passes onResume and onStop to
 * the view model. Subscriptions added through exec are logged and cleared on every stop.
 */
package com.velterix.common.ui.base;

import android.support.v4.app.Fragment;

import com.velterix.common.di.HasComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected <C> C getComponent(Class<C> clazz) {
        return clazz.cast(((HasComponent) getActivity()).getComponent());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getViewModel() != null) {
            getViewModel().onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(getViewModel() != null) {
            getViewModel().onStop();
        }
        Timber.i("clear subscription on bus - fragment");
        // Cleared after the view model's onStop, so subscriptions needed again must be re-added
        // through exec after the next start.
        compositeSubscription.clear();
    }

    protected Subscription exec(Subscription subscription) {
        Timber.i("exec subscription - fragment");
        compositeSubscription.add(subscription);
        return subscription;
    }

    protected abstract ViewModel getViewModel();

}
