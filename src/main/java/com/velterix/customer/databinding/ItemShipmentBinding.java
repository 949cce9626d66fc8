/*
 * Binds a Shipment to the item_shipment row. The shipment's state drives a RateCircleView, the
 * shipment itself goes to a status image adapter, and its last-update text plus the name,
 * formatted address and phone of addressTo fill four text views. setShipment or setVariable stores
 * the shipment, marks dirty bit 0x1 and requests a rebind. executeBindings later takes and clears
 * the bits under lock, reads every value along null-checked paths, and then pushes all of them to
 * the views in one step. Views are looked up once in the constructor by slot index and kept in
 * final fields.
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

public class ItemShipmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llInfo has an id but no expression, so it is listed here and gets slot 7, after the seven
     * bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llInfo, 7);
    }
    // variables
    private Shipment mShipment;

    public ItemShipmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 root, 1 status image, 2 rate view, 3 date, 4 username, 5 address, 6 phone
        // and 7 llInfo.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivStatus = (android.widget.ImageView) bindings[1];
        this.ivStatus.setTag(null);
        this.llInfo = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rcvState = (com.velterix.common.view.RateCircleView) bindings[2];
        this.rcvState.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[6];
        this.tvPhone.setTag(null);
        this.tvUsername = (android.widget.TextView) bindings[4];
        this.tvUsername.setTag(null);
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
            // Checked under the lock that executeBindings holds while it clears the flags.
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
        
            // BR.shipment is the only variable in this layout; other ids return false. A
            // non-Shipment value fails the cast with ClassCastException.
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
            // Sets flag 0, so the next pass sees 0x1 & 0x3 != 0 and rewrites every view.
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
            // Taking a snapshot and clearing it in one lock means a setter that runs mid-pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when data is missing: state 0 and null for each string.
        int shipmentState = 0;
        com.velterix.common.model.Shipment shipment = mShipment;
        com.velterix.common.model.Address shipmentAddressTo = null;
        java.lang.String shipmentAddressToName = null;
        java.lang.String shipmentAddressToFormattedAddress = null;
        java.lang.String shipmentAddressToPhone = null;
        java.lang.String shipmentLastUpdate = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null shipment none of these reads run, so shipmentAddressTo also stays
                // null and the next block is skipped.
                if (shipment != null) {
                    // read shipment.state
                    shipmentState = shipment.getState();
                    // read shipment.addressTo
                    shipmentAddressTo = shipment.getAddressTo();
                    // read shipment.lastUpdate
                    shipmentLastUpdate = shipment.getLastUpdate();
                }
                // A shipment whose addressTo is null still sets state and date, while name,
                // address and phone stay null.
                if (shipmentAddressTo != null) {
                    // read shipment.addressTo.name
                    shipmentAddressToName = shipmentAddressTo.getName();
                    // read shipment.addressTo.formattedAddress
                    shipmentAddressToFormattedAddress = shipmentAddressTo.getFormattedAddress();
                    // read shipment.addressTo.phone
                    shipmentAddressToPhone = shipmentAddressTo.getPhone();
                }
        }
        // Both bits share one mask, so a setShipment and an invalidateAll both rewrite all six
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the shipment object itself, which may be null, so the adapter decides the
            // image.
            com.velterix.common.databinding.CustomBindingAdapter.bindImageShipment(this.ivStatus, shipment);
            // With no shipment the rate view is set to 0, the default of shipmentState.
            this.rcvState.setCurrentRate(shipmentState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, shipmentAddressToFormattedAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, shipmentLastUpdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, shipmentAddressToPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, shipmentAddressToName);
        }
    }

    public static ItemShipmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil attaches to root when attachToRoot is true and returns
        // the binding for this layout.
        return (ItemShipmentBinding)DataBindingUtil.<ItemShipmentBinding>inflate(inflater, R.layout.item_shipment, root, attachToRoot, bindingComponent);
    }
    public static ItemShipmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below
        // applies.
        return bind(inflater.inflate(R.layout.item_shipment, null, false), bindingComponent);
    }
    public static ItemShipmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view does not carry this layout's root tag, for
        // example when a view from another layout is passed in.
        if (!"layout/item_shipment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShipmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shipment
        flag 1 (0x2L): null
    flag mapping end*/
    public final android.widget.ImageView ivStatus;
    public final android.widget.LinearLayout llInfo;
    private final android.widget.RelativeLayout rootLayout;
    public final com.velterix.common.view.RateCircleView rcvState;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvUsername;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
