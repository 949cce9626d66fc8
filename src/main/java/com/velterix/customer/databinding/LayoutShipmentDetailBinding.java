/*
 * Binds a Shipment to the shipment-detail layout: the constructor takes eight views from the
 * inflated tree, setShipment stores the value and sets a dirty bit, and executeBindings then
 * writes the formatted tracking number and the creation time into two text views. Dirty bits are
 * read and cleared under the object's lock, so setters and the binding pass can run on different
 * threads.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class LayoutShipmentDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 7 of the mapBindings array by view id; slots 0 to 2 are the tagged views
     * that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancelShipment, 3);
        sViewsWithIds.put(R.id.llMoreDetail, 4);
        sViewsWithIds.put(R.id.ivBorderShipper, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.tvShipmentStatus, 7);
    }
    // views
    public final ImageButton btnCancelShipment;
    public final ImageView ivBorderShipper;
    public final ImageView ivIcon;
    public final LinearLayout llMoreDetail;
    private final LinearLayout mboundView0;
    public final TextView tvShipmentName;
    public final TextView tvShipmentStatus;
    public final TextView tvTimeAlive;
    // variables
    private Shipment mShipment;

    public LayoutShipmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 and 2 are the bound text views, and 3 to 7 come from
        // sViewsWithIds, so a layout change must keep these indexes in step with the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancelShipment = (ImageButton) bindings[3];
        this.ivBorderShipper = (ImageView) bindings[5];
        this.ivIcon = (ImageView) bindings[6];
        this.llMoreDetail = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShipmentName = (TextView) bindings[1];
        this.tvShipmentName.setTag(null);
        this.tvShipmentStatus = (TextView) bindings[7];
        this.tvTimeAlive = (TextView) bindings[2];
        this.tvTimeAlive.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the text views even if no Shipment is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, and the 0x3 mask in
                // executeBindings treats it the same as a shipment change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.shipment; a value of another type under that id fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
                case BR.shipment :
                    setShipment((Shipment) variable);
                    return true;
            }
        return false;
    }

    /**
     * No view changes here: the value is stored, bit 0x1 is set and a rebind is requested, so the
     * text views update on the next executeBindings pass.
     */
    public void setShipment(Shipment Shipment) {
        this.mShipment = Shipment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }
    public Shipment getShipment() {
        return mShipment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passes 0), so edits inside a Shipment
        // after it is set reach the views only when setShipment is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits in one locked step, so a setShipment during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipmentTrackingNumberString = null;
        java.lang.String shipmentDateTimeCreatedString = null;
        com.velterix.common.model.Shipment shipment = mShipment;

        // With no Shipment both strings stay null, yet the title format is still applied with null
        // as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shipment != null) {
                    // read Shipment.dateTimeCreated
                    shipmentDateTimeCreatedString = shipment.getDateTimeCreated();
                    // read Shipment.trackingNumber
                    shipmentTrackingNumberString = shipment.getTrackingNumber();
                }


                // read @{string/title_tracking_number}
                shipmentTrackingNumberString = getRoot().getResources().getString(R.string.title_tracking_number, shipmentTrackingNumberString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipmentName, shipmentTrackingNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAlive, shipmentDateTimeCreatedString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shipment
        flag 1 (0x2L): null
    flag mapping end*/
    public static LayoutShipmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with a parent goes through DataBindingUtil; the overloads without a parent
        // inflate directly and then pass through bind's tag check.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShipmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutShipmentDetailBinding)DataBindingUtil.<LayoutShipmentDetailBinding>inflate(inflater, com.velterix.customer.R.layout.layout_shipment_detail, root, attachToRoot, bindingComponent);
    }
    public static LayoutShipmentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShipmentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velterix.customer.R.layout.layout_shipment_detail, null, false), bindingComponent);
    }
    public static LayoutShipmentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShipmentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's generated tag, so a view inflated from another
        // layout is rejected.
        if (!"layout/layout_shipment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShipmentDetailBinding(bindingComponent, view);
    }
}
