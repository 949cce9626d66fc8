/*
 * Gives typed access to the toolbar at the root of layout_toolbar. It has no variables and
 * observes nothing, so executeBindings only clears the dirty flag, and bind checks the layout tag.
 */
package com.velterix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Binding for layout_toolbar, whose root is the toolbar; no variables.
 */
public class LayoutToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One bound view, the root at index 0, with no included layouts and no views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks that a pass is due; the pass has nothing to set.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so no variable of this layout can be set.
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
    }

    public static LayoutToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from layout_toolbar.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(bindingComponent, view);
    }
}
