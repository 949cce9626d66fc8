/*
 * Binds one Shipment onto a table of twelve text views. The constructor finds the views in the
 * inflated layout and marks everything dirty. setShipment stores the object and raises a dirty
 * bit, and executeBindings later reads the shipment, formats its values and writes them into the
 * views. The dirty bits live in mDirtyFlags: every writer updates them under the object lock, and
 * executeBindings copies and clears them under that same lock. The static inflate and bind methods
 * are the entry points, and bind refuses any view whose tag does not name this layout.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.velterix.common.model.Address;
import com.velterix.common.model.Catalog;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.model.Shipper;
import com.velterix.common.util.Utils;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class FrgShipmentInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * id alone, so all 13 views come from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TableLayout shipmentTable;

    private Shipment mShipment;
    /**
     * Bit 0x1 means the shipment changed and 0x2 means a full refresh was asked for. Starting with
     * every bit set means the first executeBindings always does its work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final TextView trackingNumberView;
    private final TextView codView;
    private final TextView noteView;
    private final TextView shipperNameView;
    private final TextView statusView;
    private final TextView lastUpdateView;
    private final TextView addressNameView;
    private final TextView formattedAddressView;
    private final TextView districtView;
    private final TextView phoneView;
    private final TextView catalogNameView;
    private final TextView feeView;

    public FrgShipmentInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 13 slots match the layout: slot 0 is the root table and slots 1 to 12 are the text
        // views, in the order assigned below (fee is 10, cod 9, note 11, shipper 12).
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.shipmentTable = (TableLayout) bindings[0];
        // Each tag is cleared once the view is found, and setRootTag then stores this binding on
        // the root.
        this.shipmentTable.setTag(null);
        this.trackingNumberView = (TextView) bindings[1];
        this.trackingNumberView.setTag(null);
        this.feeView = (TextView) bindings[10];
        this.feeView.setTag(null);
        this.codView = (TextView) bindings[9];
        this.codView.setTag(null);
        this.noteView = (TextView) bindings[11];
        this.noteView.setTag(null);
        this.shipperNameView = (TextView) bindings[12];
        this.shipperNameView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.lastUpdateView = (TextView) bindings[3];
        this.lastUpdateView.setTag(null);
        this.addressNameView = (TextView) bindings[4];
        this.addressNameView.setTag(null);
        this.formattedAddressView = (TextView) bindings[5];
        this.formattedAddressView.setTag(null);
        this.districtView = (TextView) bindings[6];
        this.districtView.setTag(null);
        this.phoneView = (TextView) bindings[7];
        this.phoneView.setTag(null);
        this.catalogNameView = (TextView) bindings[8];
        this.catalogNameView.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the views are filled on the first pass even if setShipment is
        // never called; they then show the empty-shipment values described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped; that is harmless
                // because 0x2 alone triggers the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setShipment or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the shipment variable is known. A value that is not a Shipment throws
            // ClassCastException from the cast, and any other id returns false so the caller can
            // tell it was ignored.
            case BR.shipment :
                setShipment((Shipment) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setShipment(Shipment Shipment) {
        // The reference is stored before the bit is raised, so a pass that sees 0x1 also sees the
        // new object. Several calls before the pass runs collapse into one pass that uses the last
        // shipment.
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
        // Nothing is observed here, so later changes inside a Shipment do not refresh the views;
        // call setShipment again to show them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setShipment that arrives during this
        // pass raises a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shipperNameShipperNameDisplay = null;
        String shipmentStatusAndroidStringValueOf = null;
        Catalog shipmentCatalog = null;
        long shipmentFee = 0;
        long shipmentCod = 0;
        String shipmentCODFormatCurrency = null;
        String shipmentAddressToDistrict = null;
        String shipmentAddressToPhone = null;
        String feeViewAndroidStringPriceStrVndFeeFormatCurrency = null;
        String shipmentNote = null;
        String addressNameViewAddressName = null;
        String feeFormatCurrency = null;
        Shipper shipmentShipper = null;
        ShipmentStatus shipmentStatus = null;
        String shipmentTrackingNumber = null;
        Address shipmentAddressTo = null;
        String shipmentLastUpdate = null;
        String codViewAndroidStringPriceStrVndShipmentCODFormatCurrency = null;
        String shipmentCatalogName = null;
        String catalogNameViewCatalogName = null;
        String formattedAddressViewFormattedAddress = null;
        Shipment shipment = this.mShipment;

        // Mask 0x3 covers both bits this class sets, so any pass with bits pending recomputes all
        // twelve values.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null shipment every local keeps its default: texts stay null, fee and cod
            // stay 0, and status and catalog become the string "null" through String.valueOf.
            if (shipment != null) {
                shipmentCatalog = shipment.getCatalog();
                shipmentFee = shipment.getFee();
                shipmentNote = shipment.getNote();
                shipmentShipper = shipment.getShipper();
                shipmentTrackingNumber = shipment.getTrackingNumber();
                shipmentCod = shipment.getCod();
                shipmentLastUpdate = shipment.getLastUpdate();
                shipmentStatus = shipment.getStatus();
                shipmentAddressTo = shipment.getAddressTo();
            }
            if (shipmentCatalog != null) {
                shipmentCatalogName = shipmentCatalog.getName();
            }
            // Formatted even when the shipment is null, in which case the fee and COD views show
            // Utils.formatCurrency(0) inside the template.
            feeFormatCurrency = Utils.formatCurrency(shipmentFee);
            shipmentCODFormatCurrency = Utils.formatCurrency(shipmentCod);
            // String.valueOf prints the status object's toString, and a missing status becomes the
            // literal text "null".
            shipmentStatusAndroidStringValueOf = String.valueOf(shipmentStatus);
            if (shipmentShipper != null) {
                shipperNameShipperNameDisplay = shipmentShipper.getNameDisplay();
            }
            if (shipmentAddressTo != null) {
                addressNameViewAddressName = shipmentAddressTo.getName();
                shipmentAddressToDistrict = shipmentAddressTo.getDistrict();
                formattedAddressViewFormattedAddress = shipmentAddressTo.getFormattedAddress();
                shipmentAddressToPhone = shipmentAddressTo.getPhone();
            }
            // As with status, a catalog with no name, or no catalog at all, shows the text "null"
            // rather than an empty field.
            catalogNameViewCatalogName = String.valueOf(shipmentCatalogName);
            // both amounts are shown with the price_str_vnd format
            feeViewAndroidStringPriceStrVndFeeFormatCurrency = getRoot().getResources().getString(R.string.price_str_vnd, feeFormatCurrency);
            // The template is read from the root view's resources, and the formatted COD string
            // fills its argument just as the fee string does above.
            codViewAndroidStringPriceStrVndShipmentCODFormatCurrency = getRoot().getResources().getString(R.string.price_str_vnd, shipmentCODFormatCurrency);
        }
        // Uses the same mask as the compute block, so the views are written only after the values
        // above were refreshed; a pass with no bits set leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(statusView, shipmentStatusAndroidStringValueOf);
            TextViewBindingAdapter.setText(addressNameView, addressNameViewAddressName);
            TextViewBindingAdapter.setText(trackingNumberView, shipmentTrackingNumber);
            TextViewBindingAdapter.setText(districtView, shipmentAddressToDistrict);
            TextViewBindingAdapter.setText(formattedAddressView, formattedAddressViewFormattedAddress);
            TextViewBindingAdapter.setText(phoneView, shipmentAddressToPhone);
            TextViewBindingAdapter.setText(lastUpdateView, shipmentLastUpdate);
            TextViewBindingAdapter.setText(feeView, feeViewAndroidStringPriceStrVndFeeFormatCurrency);
            TextViewBindingAdapter.setText(noteView, shipmentNote);
            TextViewBindingAdapter.setText(shipperNameView, shipperNameShipperNameDisplay);
            TextViewBindingAdapter.setText(catalogNameView, catalogNameViewCatalogName);
            TextViewBindingAdapter.setText(codView, codViewAndroidStringPriceStrVndShipmentCODFormatCurrency);
        }
    }

    public static FrgShipmentInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The shorter overloads fill in DataBindingUtil's default component and delegate to the
        // fuller ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the layout id given, and the cast relies on that
        // id mapping to this class.
        return (FrgShipmentInfoBinding)DataBindingUtil.inflate(inflater,
                R.layout.frg_shipment_info, root, attachToRoot, bindingComponent);
    }
    public static FrgShipmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentInfoBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then wraps the view through bind's tag check, so
        // this path never attaches the view anywhere.
        return bind(inflater.inflate(R.layout.frg_shipment_info,
                null, false), bindingComponent);
    }
    public static FrgShipmentInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FrgShipmentInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's marker, including a null tag, makes bind
        // throw, so a view from another layout cannot be wrapped.
        if (!"layout/frg_shipment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgShipmentInfoBinding(bindingComponent, view);
    }
}
