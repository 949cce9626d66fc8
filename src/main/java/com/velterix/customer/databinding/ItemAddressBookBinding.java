/*
 * Wraps one inflated item_address_book row, exposing the content container and the name, address
 * and phone texts as fields. The root is a FrameLayout around llContent. Apart from locating
 * views, the binding keeps only a dirty flag; nothing is bound, so executeBindings just clears it.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterix.customer.R;

/**
 * Binding for item_address_book: the name, address and phone of one saved address. It declares no
 * variables.
 */
public class ItemAddressBookBinding extends ViewDataBinding {
    /**
     * Maps four view ids to slots 1 to 4, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
    }
    public final LinearLayout llContent;
    private final FrameLayout mboundView0;
    public final TextView tvAddress;
    public final TextView tvPhone;
    public final TextView tvUsername;
    /**
     * All bits set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views by id, with no includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag on the root is no longer needed once mapBindings has run.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        this.tvUsername = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the lone full-rebind flag and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the flag is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * With no variables declared, every id is refused.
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
     * Nothing is bound into the row, so the pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemAddressBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this row layout's, quoting that tag.
        if (!"layout/item_address_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBookBinding(bindingComponent, view);
    }
}
