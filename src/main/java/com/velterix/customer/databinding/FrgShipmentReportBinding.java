/*
 * Wraps the inflated shipment report layout without binding any data. It exposes its buttons,
 * icon, text views and six ShipmentStateView widgets as public fields, and holds the included
 * loading layout as a child binding. Its only work is keeping that child in step: invalidateAll
 * and hasPendingBindings are forwarded to it, a change in the child raises a dirty bit here, and
 * executeBindings runs the child's pending bindings. The static inflate and bind methods create
 * it, and bind rejects views without this layout's tag.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.customer.BR;

public class FrgShipmentReportBinding extends ViewDataBinding {
    /**
     * There are 15 slots: 0 is the root frame, 1 the included loading layout, and 2 to 14 the
     * views listed below by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The loading layout is included in the root (slot 0), and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {com.velterix.customer.R.layout.layout_loading});
        // The number after each id is the slot the constructor reads that view from.
        sViewsWithIds.put(com.velterix.customer.R.id.ivIcon, 2);
        sViewsWithIds.put(com.velterix.customer.R.id.tvAddress, 3);
        sViewsWithIds.put(com.velterix.customer.R.id.tvPrice, 4);
        sViewsWithIds.put(com.velterix.customer.R.id.tvPriceIncome, 5);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv01, 6);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv02, 7);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv03, 8);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv04, 9);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv05, 10);
        sViewsWithIds.put(com.velterix.customer.R.id.ssv06, 11);
        sViewsWithIds.put(com.velterix.customer.R.id.btnRate, 12);
        sViewsWithIds.put(com.velterix.customer.R.id.btnViewDetail, 13);
        sViewsWithIds.put(com.velterix.customer.R.id.btnRetry, 14);
    }
    /**
     * These are public so callers can reach the views directly; this class sets no values on them.
     */
    public final android.widget.Button btnRate;
    public final android.widget.Button btnRetry;
    public final android.widget.Button btnViewDetail;
    public final android.widget.ImageView ivIcon;
    private final android.widget.FrameLayout rootFrame;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv01;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv02;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv03;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv04;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv05;
    public final com.velterix.customer.ui.misc.ShipmentStateView ssv06;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceIncome;
    public final com.velterix.common.databinding.LayoutLoadingBinding viewLoading;
    /**
     * Bit 0x1 records a change in the loading child and 0x2 a full refresh. Starting with all bits
     * set keeps the first pass from being skipped.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FrgShipmentReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed field, the loading child, which arrives
        // in onFieldChange as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnRate = (android.widget.Button) bindings[12];
        this.btnRetry = (android.widget.Button) bindings[14];
        this.btnViewDetail = (android.widget.Button) bindings[13];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, and setRootTag then stores this binding on it; the views
        // found by id are left untouched.
        this.rootFrame.setTag(null);
        this.ssv01 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[6];
        this.ssv02 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[7];
        this.ssv03 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[8];
        this.ssv04 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[9];
        this.ssv05 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[10];
        this.ssv06 = (com.velterix.customer.ui.misc.ShipmentStateView) bindings[11];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPriceIncome = (android.widget.TextView) bindings[5];
        this.viewLoading = (com.velterix.common.databinding.LayoutLoadingBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated together with this binding so its views are refreshed on the
        // same pass.
        viewLoading.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller that waits for no pending bindings
        // also waits for the loading view.
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading child; no other id is observed.
                return onChangeViewLoading((com.velterix.common.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLoading(com.velterix.common.databinding.LayoutLoadingBinding ViewLoading, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the child is handled. It marks this binding dirty so
            // the next pass runs, and returning true reports that the change was taken; other
            // field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared but never tested: nothing here depends on them, and every pass
            // hands control to the child.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the loading layout's pending bindings now, within this pass.
        viewLoading.executePendingBindings();
    }

    public static FrgShipmentReportBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentReportBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FrgShipmentReportBinding)DataBindingUtil.inflate(inflater,
                com.velterix.customer.R.layout.frg_shipment_report, root, attachToRoot, bindingComponent);
    }
    public static FrgShipmentReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentReportBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // As in the other inflate paths, the layout is inflated without a parent and then checked
        // and wrapped by bind.
        return bind(inflater.inflate(com.velterix.customer.R.layout.frg_shipment_report,
                null, false), bindingComponent);
    }
    public static FrgShipmentReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag cannot be wrapped; bind throws and reports the tag it
        // found.
        if (!"layout/frg_shipment_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgShipmentReportBinding(bindingComponent, view);
    }
}
