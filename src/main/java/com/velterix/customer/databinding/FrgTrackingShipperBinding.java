/*
 * Connects a shipment to the tracking screen. setShipment stores the object and raises a dirty
 * bit, and executeBindings passes it on to the included shipment detail binding and then runs that
 * child's pending bindings. The map view and the sliding panel are only exposed as fields. The
 * dirty bits record three causes, and invalidateAll and hasPendingBindings also reach into the
 * child, so the screen and its included layout refresh together.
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

public class FrgTrackingShipperBinding extends ViewDataBinding {
    /**
     * There are three slots: 0 is the sliding layout root, 1 the included shipment detail binding,
     * and 2 the map view found by its id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_shipment_detail"},
            new int[] {1},
            new int[] {com.velterix.customer.R.layout.layout_shipment_detail});
        sViewsWithIds.put(com.velterix.customer.R.id.mvMap, 2);
    }
    public final com.velterix.customer.databinding.LayoutShipmentDetailBinding llShipmentInfo;
    public final com.google.android.gms.maps.MapView mvMap;
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;
    private com.velterix.common.model.Shipment mShipment;
    /**
     * Bit 0x1 means the detail child changed, 0x2 that the shipment was set, and 0x4 that a full
     * refresh was asked for. All bits are set at first to force the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FrgTrackingShipperBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed field, the detail child, which is reported through onFieldChange
        // as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llShipmentInfo = (com.velterix.customer.databinding.LayoutShipmentDetailBinding) bindings[1];
        this.mvMap = (com.google.android.gms.maps.MapView) bindings[2];
        this.slidingLayout = (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0];
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit 0x4 is inside executeBindings' mask, so the first pass hands the
                // current shipment to the child, or null if none was set.
                mDirtyFlags = 0x4L;
        }
        llShipmentInfo.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (llShipmentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only shipment is accepted; other ids return false, and a value that is not a
            // Shipment throws ClassCastException from the cast.
            case BR.shipment :
                setShipment((com.velterix.common.model.Shipment) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setShipment(com.velterix.common.model.Shipment Shipment) {
        // The object is stored before bit 0x2 is raised so the next pass reads it; if setShipment
        // is called several times before that pass, only the last shipment is passed on.
        this.mShipment = Shipment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }
    public com.velterix.common.model.Shipment getShipment() {
        return mShipment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlShipmentIn((com.velterix.customer.databinding.LayoutShipmentDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlShipmentIn(com.velterix.customer.databinding.LayoutShipmentDetailBinding llShipmentIn, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the child sets bit 0x1. That triggers a pass here but not a
            // new setShipment call, because 0x1 is outside the 0x6 mask.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velterix.common.model.Shipment shipment = this.mShipment;
        // Mask 0x6 matches a shipment set (0x2) or a full refresh (0x4). A pass caused only by a
        // child change (0x1) skips the hand-off, and the child keeps its current shipment.
        if ((dirtyFlags & 0x6L) != 0) {
            llShipmentInfo.setShipment(shipment);
        }
        // Runs on every pass, so the child's views are updated in the same pass that gave it the
        // shipment.
        llShipmentInfo.executePendingBindings();
    }

    public static FrgTrackingShipperBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FrgTrackingShipperBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FrgTrackingShipperBinding)DataBindingUtil.inflate(inflater,
                com.velterix.customer.R.layout.frg_tracking_shipper, root, attachToRoot, bindingComponent);
    }
    public static FrgTrackingShipperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FrgTrackingShipperBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and detached, then passed through bind's tag check.
        return bind(inflater.inflate(com.velterix.customer.R.layout.frg_tracking_shipper,
                null, false), bindingComponent);
    }
    public static FrgTrackingShipperBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FrgTrackingShipperBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views that do not carry this layout's tag are rejected, and the message names the tag
        // that was found.
        if (!"layout/frg_tracking_shipper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTrackingShipperBinding(bindingComponent, view);
    }
}
