/*
 * Gives typed access to the root toolbar and its title TextView in layout_toolbar_custom_title.
 * Nothing is bound, so executeBindings only clears the dirty flag, and setVariable accepts
 * nothing.
 */
package com.velterix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velterix.common.R;

/**
 * Binding for layout_toolbar_custom_title: the toolbar (root) and its own title view; no variables.
 */
public class LayoutToolbarCustomTitleBinding extends ViewDataBinding {
    /**
     * Maps the R.id of each view found by id, not by binding tag, to its slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // toolbarTitle goes to slot 1, next to the root toolbar in slot 0.
        sViewsWithIds.put(R.id.toolbarTitle, 1);
    }
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarCustomTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: mapBindings fills index 0 from the root tag and index 1 by looking up
        // R.id.toolbarTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        // Its tag is left alone, because this view was found by id and carries no binding tag.
        this.toolbarTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public static LayoutToolbarCustomTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout.
        if (!"layout/layout_toolbar_custom_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarCustomTitleBinding(bindingComponent, view);
    }
}
