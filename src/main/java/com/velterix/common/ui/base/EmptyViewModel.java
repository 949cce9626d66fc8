/*
 * No-op view model for screens without one: every lifecycle call does nothing, exec drops the
 * subscription without tracking it, and createModel returns null.
 */
package com.velterix.common.ui.base;

import rx.Subscription;

public class EmptyViewModel implements ViewModel {

    public static EmptyViewModel newInstance() {
        return new EmptyViewModel();
    }

    @Override
    public void onResume() {

    }

    @Override
    public Object createModel() {
        return null;
    }

    @Override
    public void exec(Subscription cmd) {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onStop() {

    }
}
