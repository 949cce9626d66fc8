/*
 * Exposes the history screen's count label, status spinner, refresh layout and list, together with
 * the toolbar include. mapBindings fills six slots: the root at 0, the toolbar at 1, and the id'd
 * views at 2 to 5. invalidateAll runs at the end of construction and schedules the first pass.
 * That pass only clears the dirty bit and lets the toolbar binding execute. Listeners and adapters
 * for these views have to be attached by the caller.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.R;

/**
 * Binding for activity_history: the included toolbar and the shipment count, the status spinner and
 * the refreshable list. It declares no variables.
 */
public class ActivityHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include lives inside the root view and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The ids map in layout order: the count label at 2, the spinner at 3, the refresh layout
        // at 4 and the list at 5.
        sViewsWithIds.put(R.id.tvNumOfBilling, 2);
        sViewsWithIds.put(R.id.spState, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvContainer, 5);
    }
    private final LinearLayout mboundView0;
    public final RecyclerView rvContainer;
    public final Spinner spState;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvNumOfBilling;
    /**
     * Every bit starts set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots are needed because no observable data is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContainer = (RecyclerView) bindings[5];
        this.spState = (Spinner) bindings[3];
        // The cast types must match the layout; a view of another class throws ClassCastException
        // here.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.tvNumOfBilling = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar binding tracks its own dirty state, so it is invalidated with this one.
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
        // Unfinished toolbar work still counts as pending.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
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
        // Only the toolbar has expressions to evaluate, so its pending bindings run after the bit
        // is cleared.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_history carries this tag; any other view throws.
        if (!"layout/activity_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryBinding(bindingComponent, view);
    }
}
