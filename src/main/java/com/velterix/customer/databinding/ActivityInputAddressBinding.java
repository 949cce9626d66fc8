/*
 * Wraps an inflated activity_input_address tree so the screen reaches its toolbar include, tab
 * strip and pager as fields. The constructor maps the views into slots and then marks everything
 * dirty. Rebinding only forwards to the toolbar binding, because this layout binds no values of
 * its own.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.R;

/**
 * Binding for activity_input_address: the included toolbar and the tabs and the pager of the
 * address forms. It declares no variables.
 */
public class ActivityInputAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the toolbar include, and 2 and 3 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes layout_toolbar, and that include's binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    private final LinearLayout mboundView0;
    public final TabLayout slidingTabs;
    public final LayoutToolbarBinding toolbarLayout;
    public final ViewPager viewpager;
    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInputAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        this.slidingTabs = (TabLayout) bindings[2];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single flag 0x1 means a full rebind; invalidating the toolbar as well makes the next
     * pass redo both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding's flag is set, and otherwise whatever the included toolbar
     * binding reports.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    /**
     * The layout has no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the only work of its own; the toolbar's pending bindings run in the
     * same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityInputAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one without the layout tag, fails here with its actual
        // tag in the message.
        if (!"layout/activity_input_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputAddressBinding(bindingComponent, view);
    }
}
