/*
 * Wraps the history filter screen's root and its toolbar include. Apart from the toolbar, this
 * binding captures no views. The constructor fills two slots, root and include, and then
 * invalidates. Later passes only reset the single dirty bit and forward the work to the toolbar
 * binding.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.R;

/**
 * Binding for activity_history_filter: the included toolbar and the toolbar; the screen finds its
 * form views by id. It declares no variables.
 */
public class ActivityHistoryFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside the root, index 0, and takes slot 1, the last of the two.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    }
    private final LinearLayout mboundView0;
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * Every bit starts set, so pending work is reported until the first pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHistoryFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No id map is passed, so only the root and the toolbar include fill the two slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated with this binding so the scheduled pass refreshes both.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work keeps this reporting true.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityHistoryFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, is rejected before the constructor runs.
        if (!"layout/activity_history_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryFilterBinding(bindingComponent, view);
    }
}
