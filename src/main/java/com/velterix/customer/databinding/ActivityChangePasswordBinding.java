/*
 * Gives the change-password screen typed access to its three password fields and the toolbar
 * include. The constructor fills a five-slot array (root 0, toolbar 1, fields 2 to 4), casts each
 * slot to its field and then calls invalidateAll. Dirty state is a single bit. Invalidating,
 * checking and executing all pass straight through to the toolbar binding, which does the only
 * binding work.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.R;

/**
 * Binding for activity_change_password: the included toolbar and the current, new and repeated
 * password fields. It declares no variables.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root view, index 0, contains layout_toolbar, whose binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The current, new and repeated password fields take slots 2, 3 and 4 in that order.
        sViewsWithIds.put(R.id.etCurrentPassword, 2);
        sViewsWithIds.put(R.id.etNewPassword, 3);
        sViewsWithIds.put(R.id.etReNewPassword, 4);
    }
    public final EditText etCurrentPassword;
    public final EditText etNewPassword;
    public final EditText etReNewPassword;
    private final LinearLayout mboundView0;
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * Every bit starts set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 0 means no observer slots are allocated.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etCurrentPassword = (EditText) bindings[2];
        // The casts follow the slot numbers, not field order; a layout view of another type throws
        // ClassCastException.
        this.etNewPassword = (EditText) bindings[3];
        this.etReNewPassword = (EditText) bindings[4];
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
        // The toolbar include keeps its own flags, so it is invalidated as well.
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
        // The binding is still pending while the toolbar has work of its own.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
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
        // The bit is cleared first; the toolbar then performs whatever it has queued.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of activity_change_password; any other view throws before any
        // cast is tried.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
