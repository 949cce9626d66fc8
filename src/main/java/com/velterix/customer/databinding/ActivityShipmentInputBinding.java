/*
 * Connects the shipment input screen's views to a ShipmentInputViewModel. setViewModel, or a
 * whole-object change from the view model, sets bits in a dirty mask, and requestRebind schedules
 * a pass. executeBindings then reads the model's sender and receiver addresses and fee option into
 * the text views, and wires three click listeners back to the view model. The included toolbar
 * binding is tracked as a separate observed field and is invalidated and executed together with
 * this one. Instances come from the inflate and bind factories for the activity_shipment_input
 * layout, and bind rejects a root whose tag does not name that layout.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.model.Address;
import com.velterix.common.model.FeeOption;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.address.ShipmentInputModel;
import com.velterix.customer.ui.create.address.ShipmentInputViewModel;

public class ActivityShipmentInputBinding extends ViewDataBinding {
    /**
     * Describes the single included toolbar layout and is sized to the same 19 binding slots the
     * constructor maps.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 13–18 for views that are found by id only; they carry no
     * expression bindings, so executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final ImageView ivArrowFrom;
    public final ImageView ivArrowTo;
    public final ImageView ivIconFrom;
    public final ImageView ivIconTo;
    public final LinearLayout llIconFrom;
    public final LinearLayout llIconTo;
    /**
     * Each listener wrapper is created lazily on the first bind with a non-null view model and
     * then reused, with only its target view model swapped by setValue.
     */
    private OnClickListenerImpl mOnClickNextListener;
    private OnClickListenerImpl1 mOnClickToListener;
    private OnClickListenerImpl2 mOnClickFromListener;
    private ShipmentInputViewModel mViewModel;
    /**
     * Bit mask of pending work: 0x1 means the view model changed, 0x2 the toolbar changed and 0x4
     * a full invalidation. It starts with all bits set and is reset to 0x4 by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final TextView mTvEstimatedTime;
    public final RelativeLayout rlFrom;
    public final RelativeLayout rlTo;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvETALabel;
    public final TextView tvReceiverAddress;
    public final TextView tvReceiverName;
    public final TextView tvReceiverPhone;
    public final TextView tvSenderAddress;
    public final TextView tvSenderName;
    public final TextView tvSenderPhone;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] tempIncludes = new String[]{"layout_toolbar",};
        int[] tempIncludeIndexes = new int[]{12,};
        int[] tempIncludeRes = new int[]{R.layout.layout_toolbar,};
        sIncludes.setIncludes(0, tempIncludes, tempIncludeIndexes, tempIncludeRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llIconFrom, 13);
        sViewsWithIds.put(R.id.ivIconFrom, 14);
        sViewsWithIds.put(R.id.ivArrowFrom, 15);
        sViewsWithIds.put(R.id.llIconTo, 16);
        sViewsWithIds.put(R.id.ivIconTo, 17);
        sViewsWithIds.put(R.id.ivArrowTo, 18);
    }

    public ActivityShipmentInputBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: 0 is the view model and 1 is the toolbar,
        // matching the cases routed in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns one slot per view: 0–11 are views reached through layout tags, 12 is the
        // included toolbar's binding, and 13–18 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[11];
        // Each view that receives an expression value has the tag used to locate it cleared once
        // it has been captured.
        this.btnNext.setTag(null);
        this.ivArrowFrom = (ImageView) bindings[15];
        this.ivArrowTo = (ImageView) bindings[18];
        this.ivIconFrom = (ImageView) bindings[14];
        this.ivIconTo = (ImageView) bindings[17];
        this.llIconFrom = (LinearLayout) bindings[13];
        this.llIconTo = (LinearLayout) bindings[16];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvEstimatedTime = (TextView) bindings[2];
        this.mTvEstimatedTime.setTag(null);
        this.rlFrom = (RelativeLayout) bindings[3];
        this.rlFrom.setTag(null);
        this.rlTo = (RelativeLayout) bindings[7];
        this.rlTo.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[12];
        this.tvETALabel = (TextView) bindings[1];
        this.tvETALabel.setTag(null);
        this.tvReceiverAddress = (TextView) bindings[9];
        this.tvReceiverAddress.setTag(null);
        this.tvReceiverName = (TextView) bindings[8];
        this.tvReceiverName.setTag(null);
        this.tvReceiverPhone = (TextView) bindings[10];
        this.tvReceiverPhone.setTag(null);
        this.tvSenderAddress = (TextView) bindings[5];
        this.tvSenderAddress.setTag(null);
        this.tvSenderName = (TextView) bindings[4];
        this.tvSenderName.setTag(null);
        this.tvSenderPhone = (TextView) bindings[6];
        this.tvSenderPhone.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass push the current view model, initially null, into
        // every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone falls inside executeBindings' 0x5 mask, so
            // every view-model-driven view is rebound.
            this.mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its executePendingBindings call at the end of
        // executeBindings rebinds all of its views.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included toolbar counts; the lock is the same one every
            // writer of mDirtyFlags takes.
            if (this.mDirtyFlags != 0)
                return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, so the caller can tell that the
        // variable does not belong to this layout.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ShipmentInputViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShipmentInputViewModel ViewModel) {
        // Registers the view model as local field 0, so its change notifications reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 lies inside the 0x5 mask, so the next pass rebinds the text, visibility and
        // listeners from the new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ShipmentInputViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShipmentInputViewModel) object, fieldId);
            case 1:
                return onChangeToolbarLayout((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShipmentInputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the view model dirty; any single property id
            // returns false and triggers no rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets 0x2, which lies outside the 0x5 mask, so in that
            // pass only the toolbar's own executePendingBindings does work.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelOnClickInputFromAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnClickInputToAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnClickNextAndroidViewViewOnClickListener = null;
        java.lang.String addressToModelPhone = null;
        boolean modelFeeOptionCreateable = false;
        java.lang.String addressFromModelPhone = null;
        Address addressFromModel = null;
        Address addressToModel = null;
        java.lang.String addressToModelAddressDisplay = null;
        java.lang.String addressFromModelAddressDisplay = null;
        java.lang.String addressToModelName = null;
        FeeOption modelFeeOption = null;
        java.lang.String modelFeeOptionEstimatedTime = null;
        java.lang.String addressFromModelName = null;
        ShipmentInputModel model = null;
        ShipmentInputViewModel viewModel = mViewModel;
        // 0x5 covers a new view model (0x1) and a full invalidation (0x4). Each value below keeps
        // its null or false default when the view model, its model, an address or the fee option
        // is null, so those views are emptied and their listeners detached.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                if (mOnClickNextListener == null) {
                    mOnClickNextListener = new OnClickListenerImpl();
                }
                // setValue would return null for a null view model, but inside this branch the
                // view model is non-null, so the wrapper itself comes back.
                viewModelOnClickNextAndroidViewViewOnClickListener = mOnClickNextListener.setValue(viewModel);
                if (mOnClickToListener == null) {
                    mOnClickToListener = new OnClickListenerImpl1();
                }
                viewModelOnClickInputToAndroidViewViewOnClickListener = mOnClickToListener.setValue(viewModel);
                model = viewModel.getModel();
                if (mOnClickFromListener == null) {
                    mOnClickFromListener = new OnClickListenerImpl2();
                }
                viewModelOnClickInputFromAndroidViewViewOnClickListener = mOnClickFromListener.setValue(viewModel);
            }
            // For example, a model whose addressTo is null but whose addressFrom is set leaves the
            // receiver name and phone null, while the sender name and phone are filled in.
            if (model != null) {
                addressToModel = model.getAddressTo();
                addressFromModel = model.getAddressFrom();
                modelFeeOption = model.getFeeOption();
                addressToModelAddressDisplay = model.getAddressToDisplay();
                addressFromModelAddressDisplay = model.getAddressFromDisplay();
            }
            if (addressToModel != null) {
                addressToModelPhone = addressToModel.getPhone();
                addressToModelName = addressToModel.getName();
            }
            if (addressFromModel != null) {
                addressFromModelPhone = addressFromModel.getPhone();
                addressFromModelName = addressFromModel.getName();
            }
            if (modelFeeOption != null) {
                modelFeeOptionCreateable = modelFeeOption.isCreateable();
                modelFeeOptionEstimatedTime = modelFeeOption.getEstimatedTime();
            }
        }
        // Uses the same mask as the block above, so views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnNext.setOnClickListener(viewModelOnClickNextAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mTvEstimatedTime, modelFeeOptionEstimatedTime);
            this.rlFrom.setOnClickListener(viewModelOnClickInputFromAndroidViewViewOnClickListener);
            this.rlTo.setOnClickListener(viewModelOnClickInputToAndroidViewViewOnClickListener);
            // The label's visibility follows isCreateable; with no fee option the flag stays
            // false.
            CustomBindingAdapter.visibleOrGone(this.tvETALabel, modelFeeOptionCreateable);
            TextViewBindingAdapter.setText(this.tvReceiverAddress, addressToModelAddressDisplay);
            TextViewBindingAdapter.setText(this.tvReceiverName, addressToModelName);
            TextViewBindingAdapter.setText(this.tvReceiverPhone, addressToModelPhone);
            TextViewBindingAdapter.setText(this.tvSenderAddress, addressFromModelAddressDisplay);
            TextViewBindingAdapter.setText(this.tvSenderName, addressFromModelName);
            TextViewBindingAdapter.setText(this.tvSenderPhone, addressFromModelPhone);
        }
        // Runs on every pass, whatever the flags, so the toolbar's own pending changes are applied
        // together with this binding's.
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityShipmentInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate attaches the inflated layout to root when attachToRoot is true.
        return (ActivityShipmentInputBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shipment_input, root, attachToRoot, bindingComponent);
    }

    public static ActivityShipmentInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInputBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_shipment_input, null, false), bindingComponent);
    }

    public static ActivityShipmentInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipmentInputBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other view, including one with no tag,
        // throws a RuntimeException.
        if (!"layout/activity_shipment_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShipmentInputBinding(bindingComponent, view);
    }

    /**
     * Forwards taps on the sender row, rlFrom, to onClickInputFrom of the view model last passed
     * to setValue.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ShipmentInputViewModel value;

        public OnClickListenerImpl2 setValue(ShipmentInputViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller set a null listener, which
            // clears the view's click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickInputFrom(arg0);
        }
    }

        /**
         * Forwards taps on the receiver row, rlTo, to onClickInputTo of the stored view model.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShipmentInputViewModel value;

        public OnClickListenerImpl1 setValue(ShipmentInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickInputTo(arg0);
        }
    }

        /**
         * Forwards taps on btnNext to onClickNext of the stored view model.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShipmentInputViewModel value;

        public OnClickListenerImpl setValue(ShipmentInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickNext(arg0);
        }
    }

}
