/*
 * Wraps one inflated item_history row, exposing the four TextViews as fields. There is no include.
 * The binding tracks a single dirty flag, which the constructor sets and executeBindings clears,
 * because no values are bound here.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterix.customer.R;

/**
 * Binding for item_history: the tracking number, date, COD and status of one shipment. It declares
 * no variables.
 */
public class ItemHistoryBinding extends ViewDataBinding {
    /**
     * Ids to slots 1 to 4; the constructor casts each slot to its field, so the two must match.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvId, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvPrice, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
    }
    private final LinearLayout mboundView0;
    public final TextView tvDate;
    public final TextView tvId;
    public final TextView tvPrice;
    public final TextView tvStatus;
    /**
     * All bits set until the constructor's invalidateAll leaves 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots and no include table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been consumed by mapBindings, so it is dropped.
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvId = (TextView) bindings[1];
        this.tvPrice = (TextView) bindings[3];
        this.tvStatus = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One flag, 0x1, covers a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flag means work is pending; there is no child to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables, so false for every id.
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
     * Clears the flag and binds nothing.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root tagged for another layout.
        if (!"layout/item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryBinding(bindingComponent, view);
    }
}
