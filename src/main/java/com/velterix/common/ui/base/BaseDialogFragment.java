/*
 * Fragment base that reads its dependency component from the hosting activity, forwards onResume
 * and onStop to its view model, and collects Rx subscriptions that are cleared on stop.
 */
package com.velterix.common.ui.base;

import android.support.v4.app.Fragment;

import com.velterix.common.di.HasComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialogFragment extends Fragment {
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected <C> C getComponent(Class<C> clazz) {
        // Throws ClassCastException if the host activity does not implement HasComponent or its
        // component is not an instance of clazz.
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

        compositeSubscription.clear();
    }

    protected void exec(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    protected abstract ViewModel getViewModel();

}
