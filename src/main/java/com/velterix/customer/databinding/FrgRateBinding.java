/*
 * Binds the rating screen layout to a Shipment by filling tvUsername with the shipper's display
 * name, and it hosts an included loading layout. setShipment sets bit 0x2 in mDirtyFlags,
 * invalidateAll sets 0x4, and a whole-object change from the loading binding sets 0x1.
 * executeBindings takes and clears these bits and rebinds the name only when 0x2 or 0x4 is
 * present. Views without bound values are located by id through sViewsWithIds, which the static
 * block at the end fills. The bind factories accept only a root tagged for this layout.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.model.Shipment;
import com.velterix.common.view.CrossEditText;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class FrgRateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView btnRate;
    public final CrossEditText etFeedback;
    public final FrameLayout flAvatar;
    public final ImageView ivAvatar;
    public final ImageView ivCover;
    private final FrameLayout rootLayout;
    public final RelativeLayout rlContainer;
    public final RelativeLayout rlTop;
    public final RatingBar rvRate;
    public final TextView tvUsername;
    public final LayoutLoadingBinding viewLoading;

    /**
     * Every bit is set, so the first pass rebinds the name.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private Shipment mShipment;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of shipment
            case BR.shipment:
                setShipment((Shipment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observer is registered for the shipment, so only a new setShipment call or a full
     * invalidation causes the name to be re-read.
     */
    public void setShipment(Shipment Shipment) {
        this.mShipment = Shipment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shipment);
        super.requestRebind();
    }

    public Shipment getShipment() {
        return mShipment;
    }

    public FrgRateBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange maps to the loading binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Views from slot 3 onward are found by id, so only rootLayout and tvUsername, which carry
        // binding tags, have their tags cleared.
        this.btnRate = (TextView) bindings[10];
        this.etFeedback = (CrossEditText) bindings[9];
        this.flAvatar = (FrameLayout) bindings[6];
        this.ivAvatar = (ImageView) bindings[7];
        this.ivCover = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[3];
        this.rlTop = (RelativeLayout) bindings[4];
        this.rvRate = (RatingBar) bindings[8];
        this.tvUsername = (TextView) bindings[1];
        this.tvUsername.setTag(null);
        this.viewLoading = (LayoutLoadingBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies within the 0x6 mask in executeBindings, so the name is rebound even
                // when the shipment did not change.
                mDirtyFlags = 0x4L;
        }
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 on a whole-object change; executeBindings never tests that bit, but it keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onViewLoadingChanged(LayoutLoadingBinding ViewLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        java.lang.String shipmentShipperNameDisplay = null;
        com.velterix.common.model.Shipment shipment = mShipment;
        com.velterix.common.model.Shipper shipmentShipper = null;
        // Bits are taken and cleared under the lock, so a setShipment arriving mid-pass leaves 0x2
        // set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Example: after setShipment with a shipment whose shipper is null, dirtyFlags is 0x2, the
        // mask matches, shipmentShipper stays null, and tvUsername receives null text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (shipment != null) {
                        // read shipment.shipper
                        shipmentShipper = shipment.getShipper();
                }


                if (shipmentShipper != null) {
                        // read shipment.shipper.nameDisplay
                        shipmentShipperNameDisplay = shipmentShipper.getNameDisplay();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, shipmentShipperNameDisplay);
        }
        // Always flushes the included layout's own pending work along with this one.
        viewLoading.executePendingBindings();
    }

    public static FrgRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FrgRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FrgRateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frg_rate, root, attachToRoot, bindingComponent);
    }
    public static FrgRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FrgRateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_rate, null, false), bindingComponent);
    }
    public static FrgRateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FrgRateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else raises a RuntimeException
        // naming the tag found.
        if (!"layout/frg_rate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgRateBinding(bindingComponent, view);
    }
    static {
        // Eleven slots: 0 is the root, 1 is tvUsername, 2 is the layout_loading include inside the
        // root, and 3 to 10 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{2}, new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.rlTop, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.flAvatar, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.rvRate, 8);
        sViewsWithIds.put(R.id.etFeedback, 9);
        sViewsWithIds.put(R.id.btnRate, 10);
    }
}
