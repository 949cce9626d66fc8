/*
 * Wraps an inflated activity_update_address tree, exposing the toolbar include, the place search
 * box and the name and phone inputs with their wrapping TextInputLayouts. mapBindings fills seven
 * slots, and the constructor copies them into fields before marking the binding dirty. Rebinding
 * and the pending check both pass through to the toolbar binding, since nothing here is bound to
 * data.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.view.PlaceAutoCompleteTextView;
import com.velterix.customer.R;

/**
 * Binding for activity_update_address: the included toolbar and the street search and the name and
 * phone fields; the screen finds the other views by id. It declares no variables.
 */
public class ActivityUpdateAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the toolbar include in slot 1, and five views found by id in
        // slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot; the constructor's casts must use the same
        // numbers, so slot 2 becomes autAddress.
        sViewsWithIds.put(R.id.autAddress, 2);
        sViewsWithIds.put(R.id.tipUsername, 3);
        sViewsWithIds.put(R.id.etUsername, 4);
        sViewsWithIds.put(R.id.tipPhone, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
    }
    public final PlaceAutoCompleteTextView autAddress;
    public final EditText etPhone;
    public final EditText etUsername;
    private final LinearLayout mboundView0;
    public final TextInputLayout tipPhone;
    public final TextInputLayout tipUsername;
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * All bits set means pending from the start; invalidateAll then leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdateAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autAddress = (PlaceAutoCompleteTextView) bindings[2];
        this.etPhone = (EditText) bindings[6];
        this.etUsername = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag has served mapBindings and is cleared once the slots are read.
        this.mboundView0.setTag(null);
        this.tipPhone = (TextInputLayout) bindings[5];
        this.tipUsername = (TextInputLayout) bindings[3];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one full-rebind flag and invalidates the toolbar too, so a single requestRebind
     * covers both.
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
     * Own flag first; when it is clear, the answer falls back to the toolbar include.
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
     * No variables are declared, so every id yields false.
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
     * The flag is reset under the lock before the toolbar's bindings run, so a later invalidation
     * sets it again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityUpdateAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if (!"layout/activity_update_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateAddressBinding(bindingComponent, view);
    }
}
