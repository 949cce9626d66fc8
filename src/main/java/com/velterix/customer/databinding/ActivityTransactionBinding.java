/*
 * Binds the activity_transaction layout: a toolbar include plus ten views found by id, covering
 * the totals, the date range, a filter icon, a message area, an income line, a swipe-refresh
 * layout and a ListView. No variables are declared, so the views are exposed as public final
 * fields for the caller to fill. Dirty bits 0x1 (toolbar) and 0x2 (full invalidation) are guarded
 * by synchronizing on the binding, and executeBindings only rebinds the toolbar.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityTransactionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root at 0, the toolbar include at 1, and the id-located views at 2
        // through 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry fixes a view's index in the bindings array, and the constructor casts that
        // index back; tvTotalCod is 2 and lvContainer is 11, so any change here must be matched by
        // the casts below.
        sViewsWithIds.put(R.id.tvTotalCod, 2);
        sViewsWithIds.put(R.id.tvTotalFee, 3);
        sViewsWithIds.put(R.id.tvDateFrom, 4);
        sViewsWithIds.put(R.id.tvDateTo, 5);
        sViewsWithIds.put(R.id.ivFillter, 6);
        sViewsWithIds.put(R.id.llMessage, 7);
        sViewsWithIds.put(R.id.tvPriceIncome, 8);
        sViewsWithIds.put(R.id.tvDateIncome, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.lvContainer, 11);
    }

    public final ImageView ivFillter;
    public final LinearLayout llMessage;
    public final ListView lvContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvDateFrom;
    public final TextView tvDateIncome;
    public final TextView tvDateTo;
    public final TextView tvPriceIncome;
    public final TextView tvTotalCod;
    public final TextView tvTotalFee;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar binding at 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivFillter = (ImageView) bindings[6];
        this.llMessage = (LinearLayout) bindings[7];
        this.lvContainer = (ListView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root was located by tag and has it cleared; every other view is found by id.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[10];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.tvDateFrom = (TextView) bindings[4];
        this.tvDateIncome = (TextView) bindings[9];
        this.tvDateTo = (TextView) bindings[5];
        this.tvPriceIncome = (TextView) bindings[8];
        this.tvTotalCod = (TextView) bindings[2];
        this.tvTotalFee = (TextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the toolbar is bound on the first pass.
        invalidateAll();
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTransactionBinding>inflate(inflater, R.layout.activity_transaction, root, attachToRoot, bindingComponent);
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_transaction, null, false), bindingComponent);
    }

    public static ActivityTransactionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTransactionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root lacking this layout's marker tag, such as one inflated from a different layout,
        // is rejected with a RuntimeException.
        if (!"layout/activity_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransactionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the 0x2 bit, just above the toolbar's 0x1.
            mDirtyFlags = 2;
        }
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
        // Pending work in the toolbar include also makes this binding report pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false and nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayou((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayou(LayoutToolbarBinding ToolbarLayou, int fieldId) {
        switch (fieldId) {
            // Only a whole-object toolbar change sets 0x1; other field ids leave the flags
            // untouched.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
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
            // The flags are cleared under the lock but not otherwise used.
            mDirtyFlags = 0;
        }
        // The toolbar include is rebound on every pass.
        toolbarLayout.executePendingBindings();

    }
}
