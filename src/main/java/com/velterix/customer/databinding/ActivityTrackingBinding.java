/*
 * Binds the activity_tracking layout, which declares no variables. It captures the root
 * RelativeLayout, the ViewPager and two included layouts, the toolbar and the loading view.
 * Invalidation, pending-work checks and rebinds are all forwarded to those two included bindings.
 * Dirty bits 0x1 (toolbar), 0x2 (loading) and 0x4 (full invalidation) are guarded by synchronizing
 * on the binding. executeBindings clears the bits but reads none of them, because none of this
 * layout's own views depend on data.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityTrackingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // The root includes two layouts, layout_toolbar at index 1 and layout_loading at index 2;
        // vpMain is found by id at index 3, four slots in all.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_loading"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpMain, 3);
    }

    public final RelativeLayout rootViewContent;
    public final LayoutToolbarBinding toolbarLayout;
    public final LayoutLoadingBinding viewLoading;
    public final ViewPager vpMain;
    private long mDirtyFlags = -1;

    public ActivityTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching onFieldChange: toolbar 0, loading view 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootViewContent = (RelativeLayout) bindings[0];
        // Only the root was located by tag and has it cleared; vpMain is found by id.
        this.rootViewContent.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.viewLoading = (LayoutLoadingBinding) bindings[2];
        this.vpMain = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTrackingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTrackingBinding>inflate(inflater, R.layout.activity_tracking, root, attachToRoot, bindingComponent);
    }

    public static ActivityTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tracking, null, false), bindingComponent);
    }

    public static ActivityTrackingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_tracking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrackingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the 0x4 bit, which sits above the two per-include bits 0x1 and 0x2.
            mDirtyFlags = 4;
        }
        toolbarLayout.invalidateAll();
        // Each include is invalidated too, so it re-applies its own values on the next pass.
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include makes this binding report pending.
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayou((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewLoading((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayou(LayoutToolbarBinding ToolbarLayou, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the loading binding sets 0x2; any other field id returns
     * false.
     */
    private boolean onChangeViewLoading(LayoutLoadingBinding ViewLoading, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared but never tested, because the include rebinds below run
            // unconditionally.
            mDirtyFlags = 0;
        }
        // Both includes are rebound on every pass, toolbar first.
        toolbarLayout.executePendingBindings();
        viewLoading.executePendingBindings();

    }
}
