/*
 * Binds a ShipmentInput draft to the item_shipment_draft card. It shows the name, formatted
 * address and phone of addressTo, the draft's noteDisplay, and its fee and cod amounts as text.
 * setDraft or setVariable stores the draft, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the bits under lock and reads the values. It formats each
 * amount with Utils.formatCurrency and passes the result to the price_str_vnd string resource,
 * read from the root view's resources. All six text views are then set in one step.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.ShipmentInput;
import com.velterix.common.util.Utils;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ItemShipmentDraftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // ivIcon and llInfo have ids but no expressions, so they get slots 7 and 8 after the bound
        // views.
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.llInfo, 8);
    }
    // variables
    private ShipmentInput mDraft;

    public ItemShipmentDraftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the card root, 1 to 6 are the name, address, phone, note, fee and cod
        // text views in that order, and 7 and 8 come from sViewsWithIds.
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
                // Sets only the "rebind everything" bit, replacing any pending draft bit; it still
                // passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that executeBindings uses to clear them.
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
        
            // Only BR.draft is accepted, and other ids return false. A value that is not a
            // ShipmentInput throws ClassCastException at the cast.
            case BR.draft :
                setDraft((com.velterix.common.model.ShipmentInput) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setDraft(ShipmentInput Draft) {
        this.mDraft = Draft;
        synchronized(this) {
            // Sets flag 0; for example, 0 | 0x1 = 0x1 after a finished pass, which triggers a full
            // rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.draft);
        super.requestRebind();
    }
    public ShipmentInput getDraft() {
        return mDraft;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one lock, so a setDraft that runs during the pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codResolved = null;
        java.lang.String draftNoteDisplay = null;
        // The amounts default to 0, so the currency formatting below always has a number to work
        // on.
        long draftCod = 0;
        com.velterix.common.model.Address draftAddressTo = null;
        java.lang.String draftAddressToPhone = null;
        java.lang.String draftAddressToFormattedAddress = null;
        long draftFee = 0;
        java.lang.String feeResolved = null;
        java.lang.String draftAddressToName = null;
        com.velterix.common.model.ShipmentInput draft = mDraft;

        if ((dirtyFlags & 0x3L) != 0) {




                // With a null draft every read is skipped, yet the formatting still runs on the
                // default 0 amounts. Fee and cod therefore show price_str_vnd filled with
                // formatCurrency(0) instead of staying empty, while name, address, phone and note
                // are null.
                if (draft != null) {
                    // read draft.noteDisplay
                    draftNoteDisplay = draft.getNoteDisplay();
                    // read draft.cod
                    draftCod = draft.getCod();
                    // read draft.addressTo
                    draftAddressTo = draft.getAddressTo();
                    // read draft.fee
                    draftFee = draft.getFee();
                }


                // read Utils.formatCurrency(draft.cod)
                java.lang.String draftCodFormatted = Utils.formatCurrency(draftCod);
                // read Utils.formatCurrency(draft.fee)
                java.lang.String draftFeeFormatted = Utils.formatCurrency(draftFee);


                // A draft whose addressTo is null still gets its note, fee and cod shown, but
                // name, address and phone stay null.
                if (draftAddressTo != null) {
                    // read draft.addressTo.phone
                    draftAddressToPhone = draftAddressTo.getPhone();
                    // read draft.addressTo.formattedAddress
                    draftAddressToFormattedAddress = draftAddressTo.getFormattedAddress();
                    // read draft.addressTo.name
                    draftAddressToName = draftAddressTo.getName();
                }




                // read price_str_vnd(Utils.formatCurrency(draft.cod))
                codResolved = getRoot().getResources().getString(R.string.price_str_vnd, draftCodFormatted);
                // read price_str_vnd(Utils.formatCurrency(draft.fee))
                feeResolved = getRoot().getResources().getString(R.string.price_str_vnd, draftFeeFormatted);
        }
        // Both dirty bits share one mask, so setDraft and invalidateAll each rewrite all six text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, draftAddressToName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, draftAddressToFormattedAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, draftAddressToPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, draftNoteDisplay);
            // feeResolved and codResolved are the resource strings built around the formatted
            // amounts, not the raw numbers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, feeResolved);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCod, codResolved);
        }
    }

    public static ItemShipmentDraftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentDraftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil lets the caller attach the card to root and returns the
        // binding for this layout.
        return (ItemShipmentDraftBinding)DataBindingUtil.<ItemShipmentDraftBinding>inflate(inflater, R.layout.item_shipment_draft, root, attachToRoot, bindingComponent);
    }
    public static ItemShipmentDraftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentDraftBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_shipment_draft, null, false), bindingComponent);
    }
    public static ItemShipmentDraftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShipmentDraftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's root tag.
        if (!"layout/item_shipment_draft_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShipmentDraftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): draft
        flag 1 (0x2L): null
    flag mapping end*/
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llInfo;
    private final android.support.v7.widget.CardView cardView;
    /**
     * The six text views are private, so outside code changes them only by setting a draft.
     */
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvPhone;
    private final android.widget.TextView tvNote;
    private final android.widget.TextView tvFee;
    private final android.widget.TextView tvCod;
    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
