/*
 * Observable view model base that creates its model once in the constructor and unsubscribes
 * everything added through exec when stopped.
 */
package com.velterix.common.ui.base;

import android.databinding.BaseObservable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel<M> extends BaseObservable implements ViewModel<M> {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected M model;

    public BaseViewModel() {
        // createModel runs from the superclass constructor, before subclass field initializers
        // run, so it must not depend on subclass fields.
        this.model = createModel();
    }

    @Override
    public void exec(Subscription cmd) {
        compositeSubscription.add(cmd);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void unsubscribe() {
        if(compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    @Override
    public void onStop() {
        unsubscribe();
    }

    public M getModel() {
        return model;
    }


    @Override
    public abstract M createModel();

}
