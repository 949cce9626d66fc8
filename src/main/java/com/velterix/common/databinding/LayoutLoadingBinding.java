/*
 * Keeps a plain boolean rather than an observable, so it watches nothing and onFieldChange always
 * returns false. A parent binding pushes the value in through setLoading and then runs
 * executePendingBindings.
 */
package com.velterix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.velterix.common.BR;

/**
 * Binds layout_loading: the overlay is shown while loading is true. Flag 0x1 is loading, 0x2 a
 * full rebind.
 */
public class LayoutLoadingBinding extends ViewDataBinding {
    private final FrameLayout mboundView0;
    private boolean mLoading;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to the rebind
     * bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.loading) {
            // safeUnbox turns a null Boolean into false, so a null variable hides the overlay.
            setLoading(safeUnbox((Boolean) variable));
            return true;
        }
        return false;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        // requestRebind schedules a pass instead of updating the view at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the flags together under the lock means a setLoading call
            // during the pass marks the next pass.
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. Right after construction the flags are 0x2, so the first pass
        // hides the overlay, because mLoading starts false.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.visibleOrGone(this.mboundView0, mLoading);
        }
    }

    public static LayoutLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoadingBinding(bindingComponent, view);
    }
}
