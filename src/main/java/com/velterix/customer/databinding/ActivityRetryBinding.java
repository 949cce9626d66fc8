/*
 * Binds the activity_retry layout: a root LinearLayout, an included toolbar, a SwipeRefreshLayout
 * wrapping a RecyclerView, and a submit Button. The factories inflate the layout or check an
 * existing view's root tag before constructing the binding. The constructor fills five slots by
 * index, clears the root tag and requests the first bind. Dirty tracking uses 1L for a toolbar
 * change and 2L for a full invalidation. executeBindings clears the flags and only runs the
 * toolbar's pending bindings, so the list, refresh and button behaviour must be wired up by the
 * code that owns this binding.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityRetryBinding extends ViewDataBinding {
    /**
     * Slot 4, found by id. No click handling is bound here.
     */
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 3. Adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final RecyclerView rvContainer;
    /**
     * Slot 2, found by id; refresh callbacks are not wired here.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Slot 1, created from the layout_toolbar include and observed as localFieldId 0.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1L means a toolbar change, 2L means invalidateAll; any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags;

    public ActivityRetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field, the toolbar binding.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll below narrows it to 2L.
        this.mDirtyFlags = -1L;
        // Five slots: 0 root, 1 toolbar, 2 swipeRefreshLayout, 3 rvContainer, 4 btnSubmit,
        // following the indexes in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind checked; a second bind on the same root then throws.
        this.mboundView0.setTag(null);
        this.rvContainer = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        // Stores this binding on the root view so it can be retrieved from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for activity_retry, which is this one, so the
        // cast holds.
        return (ActivityRetryBinding)      DataBindingUtil.inflate(inflater, R.layout.activity_retry,              root, attachToRoot, bindingComponent);
    }

    public static ActivityRetryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetryBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.activity_retry, null, false), bindingComponent);
    }

    public static ActivityRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRetryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from activity_retry passes; other views throw with their
        // actual tag in the message.
        if ("layout/activity_retry_0".equals(view.getTag())) {
            return new ActivityRetryBinding(bindingComponent, view);
        }
        throw   new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Overwrites the flags with 2L and invalidates the toolbar directly, so no per-include bit
     * needs to stay.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this class or the toolbar binding has work outstanding.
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
     * No variables are declared, so every id is rejected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Only localFieldId 0, the toolbar, is known; other ids report no change.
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
     * Only a BR._all notification sets 1L and returns true so the base class requests a rebind.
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
        // Taking and zeroing the flags in one locked step keeps changes made during execution for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's bindings synchronously.
        this.toolbarLayout.executePendingBindings();
    }

    static {
        // Capacity 5 matches the bindings array.
        sIncludes = new IncludedLayouts(5);
        // The toolbar include is attached under the root in slot 0 and is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rvContainer, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }
}
