/*
 * Connects the address-entry layout to an InputAddressViewModel. The view model's model supplies
 * one ObservableString per text field, its loading flag drives the included loading layout, and
 * its done handler receives clicks on btnDone. Each watched object has a slot number, and a change
 * in slot n sets bit 1<<n in mDirtyFlags (slot 0 is 0x1, slot 9 is 0x200), while 0x400 marks a
 * full refresh. requestRebind leads to executeBindings, which takes the pending bits, re-reads and
 * re-registers only the values whose masks they hit, and pushes those values into the views.
 * Instances come from the inflate or bind factories, which check the root view's layout tag.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.ObservableString;
import com.velterix.common.view.CachedPlaceAutoCompleteTextView;
import com.velterix.common.view.CrossEditText;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.address.input.address.InputAddressModel;
import com.velterix.customer.ui.create.address.input.address.InputAddressViewModel;

public class FrgInputAddressBinding extends ViewDataBinding {
    /**
     * Describes the layout_loading include and is filled once in the static block, before any
     * instance exists.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; all eleven slots come from tagged views and
     * the include.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnDone;
    public final EditText etCity;
    public final EditText etDistrict;
    public final CrossEditText etRecipient;
    public final CrossEditText etRecipientPhone;
    public final CrossEditText etStreetNumber;
    public final CachedPlaceAutoCompleteTextView pactStreet;
    private final RelativeLayout rootLayout;
    public final TextView tvETA;
    /**
     * Shows the view model's user label, and the same text also becomes the hint of etRecipient.
     */
    private final TextView tvUserLabel;
    public final LayoutLoadingBinding viewLoading;

    // Forwards clicks on the done button to the view model.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model that clicks are sent to; it is replaced whenever a rebind touches the
         * viewModel bit.
         */
        private InputAddressViewModel value;

        public OnClickListenerImpl setValue(InputAddressViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so btnDone ends up with no listener at all
            // instead of one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached through an instance returned by setValue, and setValue returns an
            // instance only when it holds a non-null view model.
            this.value.onClickDone(arg0);
        }
    }

    static {
        // Eleven slots match the eleven entries mapBindings returns; the root at slot 0 holds the
        // layout_loading include, whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{10}, new int[]{R.layout.layout_loading});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the first executeBindings refreshes everything; bits 0x1 to
     * 0x200 track slots 0 to 9 and 0x400 marks a full refresh.
     */
    private long mDirtyFlags = -1;

    private InputAddressViewModel mViewModel;
    /**
     * Created lazily on the first bind with a view model and reused afterwards; only its target
     * view model changes.
     */
    private OnClickListenerImpl mDoneClickListener;

    @Override
    public boolean hasPendingBindings() {
        // The own dirty bits are read under the same lock the writers use, and the included
        // binding is asked separately because its changes live in its own flags.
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
            // variable id of viewModel
            case BR.viewModel:
                setViewModel((InputAddressViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InputAddressViewModel ViewModel) {
        // Slot 0 watches the view model object itself, so a whole-object change notification on it
        // sets bit 0x1 through onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every per-view mask in executeBindings, so a new view model
            // re-reads and rebinds every value.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public InputAddressViewModel getViewModel() {
        return mViewModel;
    }

    public FrgInputAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the number of observable slots, numbered 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10);
        // mapBindings walks the view tree and returns eleven objects indexed by the numbers in the
        // layout tags, with slot 10 holding the included loading binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDone = (Button) bindings[1];
        // Each captured view has its binding tag cleared once it is stored in its field.
        this.btnDone.setTag(null);
        this.etCity = (EditText) bindings[5];
        this.etCity.setTag(null);
        this.etDistrict = (EditText) bindings[4];
        this.etDistrict.setTag(null);
        this.etRecipient = (CrossEditText) bindings[7];
        this.etRecipient.setTag(null);
        this.etRecipientPhone = (CrossEditText) bindings[8];
        this.etRecipientPhone.setTag(null);
        this.etStreetNumber = (CrossEditText) bindings[3];
        this.etStreetNumber.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserLabel = (TextView) bindings[6];
        this.tvUserLabel.setTag(null);
        this.pactStreet = (CachedPlaceAutoCompleteTextView) bindings[2];
        this.pactStreet.setTag(null);
        this.tvETA = (TextView) bindings[9];
        this.tvETA.setTag(null);
        this.viewLoading = (LayoutLoadingBinding) bindings[10];
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 is part of every mask in executeBindings, so all values are re-read and
                // re-pushed, while the per-slot bits start out clear.
                mDirtyFlags = 1024;
        }
        // The include is invalidated too, because executeBindings only asks it to run its own
        // pending work.
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call, and an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((InputAddressViewModel) object, fieldId);
            case 1 :
                return onCityChanged((ObservableString) object, fieldId);
            case 2 :
                return onDistrictChanged((ObservableString) object, fieldId);
            case 3 :
                return onStreetNameChanged((ObservableString) object, fieldId);
            case 4 :
                return onPhoneChanged((ObservableString) object, fieldId);
            case 5 :
                return onNameChanged((ObservableString) object, fieldId);
            case 6 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onStreetNumberChanged((ObservableString) object, fieldId);
            case 8 :
                return onViewLoadingChanged((LayoutLoadingBinding) object, fieldId);
            case 9 :
                return onEtaChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all) by setting its slot's bit; any
     * other field id returns false, meaning nothing changed. For example, slot 3, the street name,
     * sets 0x8.
     */
    private boolean onViewModelChanged(InputAddressViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCityChanged(ObservableString City, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDistrictChanged(ObservableString District, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStreetNameChanged(ObservableString StreetName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableString Phone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableString Name, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStreetNumberChanged(ObservableString StreetNumber, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewLoadingChanged(LayoutLoadingBinding ViewLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEtaChanged(ObservableString ETA, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x200;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelUserLabel = null;
        ObservableString modelPhone = null;
        ObservableString modelDistrict = null;
        View.OnClickListener viewModelOnClickDoneAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        // Copied once, so the whole pass works against a single view model.
        InputAddressViewModel viewModel = mViewModel;
        ObservableString modelCity = null;
        ObservableString modelStreetNumber = null;
        ObservableString modelEta = null;
        ObservableString modelStreetName = null;
        InputAddressModel model = null;
        ObservableString modelName = null;
        // Bits are taken and cleared under the lock, so a change arriving while this method runs
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6ff covers every bit except 0x100, the included layout's bit, which needs no value
        // reads here.
        if ((dirtyFlags & 0x6ffL) != 0) {

                // 0x6bf also drops 0x40, because the loading flag is read from the view model
                // rather than from its model.
                if ((dirtyFlags & 0x6bfL) != 0) {
                        if (viewModel != null) {
                                // read viewModel.model
                                model = viewModel.getModel();
                        }

                        // Worked case: when the city observable fires, dirtyFlags is 0x2, so
                        // 0x6ff, 0x6bf and 0x403 match while no other field mask does; only city
                        // is re-read, and only etCity is rebound below.
                        if ((dirtyFlags & 0x403L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.city
                                        modelCity = model.getCity();
                                }
                                // Re-registering points slot 1 at the current city observable, and
                                // with a null model it passes null, which drops the old watcher.
                                updateRegistration(1, modelCity);
                        }
                        if ((dirtyFlags & 0x405L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.district
                                        modelDistrict = model.getDistrict();
                                }
                                updateRegistration(2, modelDistrict);
                        }
                        if ((dirtyFlags & 0x409L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.streetName
                                        modelStreetName = model.getStreetName();
                                }
                                updateRegistration(3, modelStreetName);
                        }
                        if ((dirtyFlags & 0x411L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.phone
                                        modelPhone = model.getPhone();
                                }
                                updateRegistration(4, modelPhone);
                        }
                        if ((dirtyFlags & 0x421L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.name
                                        modelName = model.getName();
                                }
                                updateRegistration(5, modelName);
                        }
                        if ((dirtyFlags & 0x481L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.streetNumber
                                        modelStreetNumber = model.getStreetNumber();
                                }
                                updateRegistration(7, modelStreetNumber);
                        }
                        if ((dirtyFlags & 0x601L) != 0) {
                                if (model != null) {
                                        // read viewModel.model.eta
                                        modelEta = model.getEta();
                                }
                                updateRegistration(9, modelEta);
                        }
                }
                if ((dirtyFlags & 0x401L) != 0) {

                        // The listener and label are taken only when a view model exists;
                        // otherwise the click listener, the label text and the hint are all set to
                        // null below.
                        if (viewModel != null) {
                                // read viewModel.userLabel
                                viewModelUserLabel = viewModel.getUserLabel();

                                if (mDoneClickListener == null) {
                                        mDoneClickListener = new OnClickListenerImpl();
                                }
                                viewModelOnClickDoneAndroidViewViewOnClickListener = mDoneClickListener.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x441L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.loading
                                viewModelLoading = viewModel.loading;
                        }
                        // Slot 6 tracks the loading flag object itself, and if that object is null
                        // the value passed on stays false.
                        updateRegistration(6, viewModelLoading);

                        if (viewModelLoading != null) {
                                // read viewModel.loading.get()
                                viewModelLoadingGet = viewModelLoading.get();
                        }
                }
        }

        // Applied only when the view model changed or a full refresh is due, because the label and
        // the listener have no observable of their own.
        if ((dirtyFlags & 0x401L) != 0) {
            this.btnDone.setOnClickListener(viewModelOnClickDoneAndroidViewViewOnClickListener);
            // The same label serves as the recipient field's hint and as tvUserLabel's text.
            this.etRecipient.setHint(viewModelUserLabel);
            TextViewBindingAdapter.setText(this.tvUserLabel, viewModelUserLabel);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // Each field receives the ObservableString object itself rather than its current
            // string.
            CustomBindingAdapter.bindValueEditText(this.etCity, modelCity);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.etDistrict, modelDistrict);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.etRecipient, modelName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.etRecipientPhone, modelPhone);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.etStreetNumber, modelStreetNumber);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.pactStreet, modelStreetName);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CustomBindingAdapter.bindValueTextView(this.tvETA, modelEta);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Passes the unwrapped flag to the included binding, which applies it during the
            // executePendingBindings call below.
            this.viewLoading.setLoading(viewModelLoadingGet);
        }
        // Runs on every pass, so pending work in the included layout, including a fresh setLoading
        // value, is flushed together with this layout.
        viewLoading.executePendingBindings();
    }

    /**
     * Uses the default component; DataBindingUtil inflates the layout, attaches it to root if
     * asked, and returns its binding.
     */
    public static FrgInputAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FrgInputAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FrgInputAddressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frg_input_address, root, attachToRoot, bindingComponent);
    }
    public static FrgInputAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind, so the tag check below applies.
     */
    public static FrgInputAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_input_address, null, false), bindingComponent);
    }
    public static FrgInputAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FrgInputAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one, fails
        // with a RuntimeException that names the tag found.
        if (!"layout/frg_input_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgInputAddressBinding(bindingComponent, view);
    }
}
