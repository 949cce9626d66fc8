/*
 * Binds a Shipment to the item_shipment_retry card. It shows the name, formatted address and phone
 * of the sender side (addressFrom), the shipment's note, and its fee and cod amounts as plain
 * decimal text. setShipment or setVariable stores the shipment, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the bits under lock, reads the values along
 * null-checked paths and writes the six text views together. Views are found once in the
 * constructor by slot index and kept in final fields.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.Shipment;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ItemShipmentRetryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // ivIcon and llInfo carry ids but no expressions and take slots 7 and 8.
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.llInfo, 8);
    }
    // variables
    private Shipment mShipment;

    public ItemShipmentRetryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the card root, 1 to 6 are the name, address, phone, note, fee and cod
        // text views, and 7 and 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[7];
        this.llInfo = (android.widget.LinearLayout) bindings[8];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[4];
        this.tvNote.setTag(null);
        this.tvFee = (android.widget.TextView) bindings[5];
        this.tvFee.setTag(null);
        this.tvCod = (android.widget.TextView) bindings[6];
        this.tvCod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "rebind everything" bit, replacing any pending shipment bit;
                // either bit alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the flag clearing in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // BR.shipment is the only variable here; other ids return false, and a value of the
            // wrong type throws ClassCastException.
            case BR.shipment :
                setShipment((com.velterix.common.model.Shipment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setShipment(Shipment Shipment) {
        this.mShipment = Shipment;
        synchronized(this) {
            // Sets flag 0, so the next pass sees 0x1 & 0x3 != 0 and rebinds.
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
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setter that runs mid-pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codResolved = null;
        // The amounts default to 0, which String.valueOf turns into "0" when there is no shipment.
        long shipmentFee = 0;
        java.lang.String feeResolved = null;
        com.velterix.common.model.Address shipmentAddressFrom = null;
        java.lang.String shipmentAddressFromPhone = null;
        java.lang.String shipmentAddressFromName = null;
        java.lang.String shipmentAddressFromFormattedAddress = null;
        java.lang.String shipmentNote = null;
        com.velterix.common.model.Shipment shipment = mShipment;
        long shipmentCod = 0;

        if ((dirtyFlags & 0x3L) != 0) {




                // The amounts are shown with String.valueOf, with no grouping or currency text: a
                // fee of 25000 shows as "25000". With a null shipment, fee and cod show "0" and
                // the other fields are null.
                if (shipment != null) {
                    // read shipment.fee
                    shipmentFee = shipment.getFee();
                    // read shipment.addressFrom
                    shipmentAddressFrom = shipment.getAddressFrom();
                    // read shipment.note
                    shipmentNote = shipment.getNote();
                    // read shipment.cod
                    shipmentCod = shipment.getCod();
                }


                // read String.valueOf(shipment.fee)
                feeResolved = java.lang.String.valueOf(shipmentFee);
                // A null addressFrom leaves name, address and phone null, while note, fee and cod
                // are still shown.
                if (shipmentAddressFrom != null) {
                    // read shipment.addressFrom.phone
                    shipmentAddressFromPhone = shipmentAddressFrom.getPhone();
                    // read shipment.addressFrom.name
                    shipmentAddressFromName = shipmentAddressFrom.getName();
                    // read shipment.addressFrom.formattedAddress
                    shipmentAddressFromFormattedAddress = shipmentAddressFrom.getFormattedAddress();
                }


                // read String.valueOf(shipment.cod)
                codResolved = java.lang.String.valueOf(shipmentCod);
        }
        // One mask covers both dirty bits, so any change rewrites all six text views together.
        if ((dirtyFlags & 0x3L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, shipmentAddressFromName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, shipmentAddressFromFormattedAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, shipmentAddressFromPhone);
            // The note is read directly from the shipment, so it is null when either the shipment
            // or its note is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, shipmentNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, feeResolved);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCod, codResolved);
        }
    }

    public static ItemShipmentRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentRetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the caller attach the card to root and returns
        // the binding for this layout.
        return (ItemShipmentRetryBinding)DataBindingUtil.<ItemShipmentRetryBinding>inflate(inflater, R.layout.item_shipment_retry, root, attachToRoot, bindingComponent);
    }
    public static ItemShipmentRetryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentRetryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_shipment_retry, null, false), bindingComponent);
    }
    public static ItemShipmentRetryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentRetryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's root tag, for example
        // when a view from another layout is passed in.
        if (!"layout/item_shipment_retry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShipmentRetryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shipment
        flag 1 (0x2L): null
    flag mapping end*/
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llInfo;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvPhone;
    private final android.widget.TextView tvNote;
    private final android.widget.TextView tvFee;
    private final android.widget.TextView tvCod;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
