/*
 * Holds view references for the manager screen, whose only bound content is the included toolbar.
 * The constructor maps six views: the toolbar binding sits inside the app bar at index 2, and the
 * refresh layout, list and new-order button take indexes 3 to 5. There are no variables to set, so
 * a rebind only clears the dirty flags and forwards pending work to the toolbar binding.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar is included inside the view at index 1, the app bar, and its binding sits at
        // index 2 of the mapped array.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.rvContainer, 4);
        sViewsWithIds.put(R.id.btnNewOrder, 5);
    }

    public final FloatingActionButton btnNewOrder;
    public final CoordinatorLayout mainContent;
    public final RecyclerView rvContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutToolbarBinding toolbarLayout;
    private final AppBarLayout appBarLayout;
    /**
     * Bits: 0x1 toolbar binding changed, 0x2 full invalidation. All ones until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityManagerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange routes to the toolbar handler.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNewOrder = (FloatingActionButton) bindings[5];
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Clears the mapping tag on the two bound container views, the root and the app bar.
        this.mainContent.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.rvContainer = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar binding has its own dirty state and must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets the toolbar bit; other property ids are ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock, but no view here depends on them, so the snapshot is
        // not read further.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work a rebind does is applying the toolbar's own pending bindings.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityManagerBinding) DataBindingUtil.<ActivityManagerBinding>inflate(inflater, R.layout.activity_manager, root, attachToRoot, bindingComponent);
    }

    public static ActivityManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_manager, null, false), bindingComponent);
    }

    public static ActivityManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the manager layout root, before any field
        // mapping.
        if (!"layout/activity_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManagerBinding(bindingComponent, view);
    }
}
