/*
 * Binds the activity_shipment_info layout: a root LinearLayout, an included toolbar layout and a
 * FrameLayout named flContainer. The inflate overloads go through DataBindingUtil or through bind,
 * and bind only accepts a view tagged as this layout's root. The constructor maps three slots,
 * removes the root tag and schedules a bind. mDirtyFlags uses 1L for a toolbar change and 2L for a
 * full invalidation. executeBindings clears the flags and only runs the toolbar's pending
 * bindings, since no variables are bound.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityShipmentInfoBinding extends ViewDataBinding {
    /**
     * Slot 2, located by its id. The binding does not populate it.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1, produced from the layout_toolbar include and watched as localFieldId 0.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1L is set by a toolbar change, 2L by invalidateAll; zero means idle.
     */
    private long mDirtyFlags;

    public ActivityShipmentInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field, the toolbar binding.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll narrows it to 2L.
        this.mDirtyFlags = -1L;
        // Three slots: 0 root, 1 toolbar include, 2 flContainer.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag bind checked, so binding this root again throws.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        // Attaches this binding to the root so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityShipmentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for activity_shipment_info, which makes
        // the cast valid.
        return (ActivityShipmentInfoBinding)      DataBindingUtil.inflate(inflater, R.layout.activity_shipment_info,              root, attachToRoot, bindingComponent);
    }

    public static ActivityShipmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInfoBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then validates the tag in bind.
        return bind(inflater.inflate(R.layout.activity_shipment_info, null, false), bindingComponent);
    }

    public static ActivityShipmentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from activity_shipment_info passes; any other tag,
        // including null, throws.
        if ("layout/activity_shipment_info_0".equals(view.getTag())) {
            return new ActivityShipmentInfoBinding(bindingComponent, view);
        }
        throw   new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Assigns 2L instead of OR-ing it in, dropping the toolbar bit, since the toolbar is
     * invalidated right after.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this class's flags or the toolbar binding still have work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(!this.toolbarLayout.hasPendingBindings()) {
            return false;
        }

        return true;
    }

    /**
     * This layout declares no variables, so every id yields false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Only localFieldId 0 maps to a handler; anything else reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeToolbarLayou((LayoutToolbarBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only BR._all sets 1L and returns true, which prompts the base class to rebind.
     */
    private boolean onChangeToolbarLayou(LayoutToolbarBinding toolbarLayout, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags under one lock keeps changes that arrive during execution
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.toolbarLayout.executePendingBindings();
    }

    static {
        // Capacity 3 matches the bindings array.
        sIncludes = new IncludedLayouts(3);
        // The toolbar include hangs off the root in slot 0 and is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 2);
    }
}
