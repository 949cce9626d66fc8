/*
 * Customer base dialog fragment that injects the navigator from the CustomerComponent once
 * onActivityCreated runs.
 */
package com.velterix.customer.ui.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.velterix.customer.di.component.CustomerComponent;

import javax.inject.Inject;

public abstract class BaseDialogFragment extends com.velterix.common.ui.base.BaseDialogFragment {
    @Inject
    protected Navigator navigator;

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // navigator stays null until this runs, so earlier callbacks such as onCreate cannot use
        // it.
        getComponent(CustomerComponent.class).inject(this);
    }
}
