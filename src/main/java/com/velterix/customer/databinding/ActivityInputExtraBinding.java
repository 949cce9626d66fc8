/*
 * Binds the input-extra screen to an InputExtraViewModel, copying the catalog, note, cod, delivery
 * time and recipient details of its shipment model into text views, and its loading flag into the
 * included loading layout. The constructor maps the inflated views once, then invalidateAll marks
 * everything dirty and asks for a rebind. Setters and observable callbacks only set bits in
 * mDirtyFlags under the instance lock. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views the bits cover, then runs the toolbar and loading
 * includes.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.view.CrossEditText;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.extra.InputExtraViewModel;

public class ActivityInputExtraBinding extends ViewDataBinding {

    /**
     * Include table and id table shared by every instance; the static block fills both once and
     * mapBindings reads them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar and loading layouts are included inside the view at index 0, the root. Their
        // bindings, not plain views, land at indexes 8 and 9 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_loading"}, new int[]{8, 9}, new int[]{R.layout.layout_toolbar, R.layout.layout_loading});
        // Views that have an id but no binding expression, mapped to slots 10 to 18 so the
        // constructor can pick them up by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDone, 10);
        sViewsWithIds.put(R.id.llIcon, 11);
        sViewsWithIds.put(R.id.ivIcon, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.pgbLoadIcon, 14);
        sViewsWithIds.put(R.id.tvFee, 15);
        sViewsWithIds.put(R.id.llWeights, 16);
        sViewsWithIds.put(R.id.spnWeight, 17);
        sViewsWithIds.put(R.id.llTimes, 18);
    }

    public final Button btnDone;
    public final CrossEditText etCatalog;
    public final EditText etCod;
    public final CrossEditText etNote;
    public final CrossEditText etTimeDeliver;
    public final ImageView ivIcon;
    public final RelativeLayout llIcon;
    public final LinearLayout llTimes;
    public final LinearLayout llWeights;
    /**
     * Private, so only this class drives the loading layout, through setLoading in
     * executeBindings.
     */
    private final LayoutLoadingBinding loadingBinding;
    public final ProgressBar pgbLoadIcon;
    public final AppCompatSpinner spnWeight;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvAddress;
    public final TextView tvDescription;
    public final TextView tvFee;
    public final TextView tvName;
    public final TextView tvPhone;
    private InputExtraViewModel mViewModel;
    /**
     * Bit set of pending work: 0x1 view model replaced or notified as a whole, 0x2 toolbar binding
     * changed, 0x4 loading flag changed, 0x8 full invalidation. It starts as all ones and the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ActivityInputExtraBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // is the view model, 1 the toolbar, 2 the loading flag.
        super(bindingComponent, root, 3);
        // Walks the root's view tree once and returns 19 entries indexed as in the static tables;
        // slots 1 to 7 are the views that receive bound values.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnDone = (Button) bindings[10];
        this.etCatalog = (CrossEditText) bindings[4];
        // Clearing the tag removes the marker mapBindings used to find this bound view, leaving
        // the tag free for other use.
        this.etCatalog.setTag(null);
        this.etCod = (EditText) bindings[5];
        this.etCod.setTag(null);
        this.etNote = (CrossEditText) bindings[7];
        this.etNote.setTag(null);
        this.etTimeDeliver = (CrossEditText) bindings[6];
        this.etTimeDeliver.setTag(null);
        this.ivIcon = (ImageView) bindings[12];
        this.llIcon = (RelativeLayout) bindings[11];
        this.llTimes = (LinearLayout) bindings[18];
        this.llWeights = (LinearLayout) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (LayoutLoadingBinding) bindings[9];
        this.pgbLoadIcon = (ProgressBar) bindings[14];
        this.spnWeight = (AppCompatSpinner) bindings[17];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[8];
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvDescription = (TextView) bindings[13];
        this.tvFee = (TextView) bindings[15];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        // Tags the root with this binding so DataBindingUtil can later return it for the same
        // view.
        setRootTag(root);
        // Without this first invalidation no values would reach the views until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 alone reaches every block in executeBindings:
            // both masks, 0xd and 0x9, contain it.
            mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty state, so each must be invalidated separately.
        toolbarLayout.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock; the includes are asked only
        // when nothing is pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // viewModel
            case BR.viewModel:
                setViewModel((InputExtraViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(InputExtraViewModel viewModel) {
        // Moves the slot 0 listener from any old view model to the new one, or drops it when the
        // argument is null.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public InputExtraViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InputExtraViewModel) object, fieldId);
            case 1:
                return onChangeToolbarLayout((LayoutToolbarBinding) object, fieldId);
            case 2:
                return onChangeLoadingViewModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(InputExtraViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty. A notification for
            // a single property id returns false and leaves the views as they are.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingViewModel(ObservableBoolean LoadingViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputExtraViewModel viewModel = mViewModel;
        java.lang.String tvAddressViewModelModelAddressToFormattedAddress = null;
        java.lang.String stringValueOfViewModelModelCod = null;
        android.databinding.ObservableBoolean loadingViewModel = null;
        boolean loadingViewModelGet = false;
        java.lang.String viewModelModelAddressToPhone = null;
        java.lang.String viewModelModelAddressToName = null;
        com.velterix.common.model.ShipmentInput viewModelModel = null;
        com.velterix.common.model.Address viewModelModelAddressTo = null;
        java.lang.String viewModelModelNote = null;
        java.lang.String viewModelModelTimeDeliver = null;
        java.lang.String viewModelModelCatalog = null;
        long viewModelModelCod = 0;


        // 0xd combines full invalidation, view model change and loading change, and any of them
        // requires reading the view model.
        if ((dirtyFlags & 0xdL) != 0) {


            // Text values are read only when the view model changed or everything is invalid
            // (0x9); a loading-only change (0x4) skips them.
            if ((dirtyFlags & 0x9L) != 0) {

                    // A null view model leaves the model and every derived value at its default,
                    // so the views are cleared rather than skipped.
                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }


                    if (viewModelModel != null) {
                        // read viewModel.model.catalog
                        viewModelModelCatalog = viewModelModel.getCatalog();
                        // read viewModel.model.note
                        viewModelModelNote = viewModelModel.getNote();
                        // read viewModel.model.cod
                        viewModelModelCod = viewModelModel.getCod();
                        // read viewModel.model.addressTo
                        viewModelModelAddressTo = viewModelModel.getAddressTo();
                        // read viewModel.model.timeDeliver
                        viewModelModelTimeDeliver = viewModelModel.getTimeDeliver();
                    }
                    // read String.valueOf(viewModel.model.cod)
                    stringValueOfViewModelModelCod = java.lang.String.valueOf(viewModelModelCod);


                    // Recipient name, phone and formatted address come from addressTo; a model
                    // without one leaves these three texts null.
                    if (viewModelModelAddressTo != null) {
                        // read viewModel.model.addressTo.phone
                        viewModelModelAddressToPhone = viewModelModelAddressTo.getPhone();
                        // read viewModel.model.addressTo.formattedAddress
                        tvAddressViewModelModelAddressToFormattedAddress = viewModelModelAddressTo.getFormattedAddress();
                        // read viewModel.model.addressTo.name
                        viewModelModelAddressToName = viewModelModelAddressTo.getName();
                    }
            }


                // The loading flag is read on any of the 0xd bits, including when only the flag
                // itself changed.
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingViewModel = viewModel.loading;
                }
                // Points slot 2 at the current flag object, so a new view model moves the listener
                // to its loading field; a null argument removes the listener.
                updateRegistration(2, loadingViewModel);


                // A missing flag counts as not loading.
                if (loadingViewModel != null) {
                    // read viewModel.loading.get()
                    loadingViewModelGet = loadingViewModel.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCatalog, viewModelModelCatalog);
            // When the view model or its model is null, cod stays 0, so this field shows "0" while
            // the other texts are set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCod, stringValueOfViewModelModelCod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, viewModelModelNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTimeDeliver, viewModelModelTimeDeliver);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, tvAddressViewModelModelAddressToFormattedAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelModelAddressToName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelModelAddressToPhone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Loading is also pushed on a text-only change, because the 0x9 bits fall inside 0xd.
            this.loadingBinding.setLoading(loadingViewModelGet);
        }
        // The includes run after this layout's own views, so their pending changes are applied in
        // the same pass.
        toolbarLayout.executePendingBindings();
        loadingBinding.executePendingBindings();
    }

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    public static ActivityInputExtraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under the given parent and creates the binding through
     * the app's binding mapper.
     */
    public static ActivityInputExtraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInputExtraBinding) DataBindingUtil.<ActivityInputExtraBinding>inflate(inflater, R.layout.activity_input_extra, root, attachToRoot, bindingComponent);
    }

    public static ActivityInputExtraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then bind checks the root tag.
     */
    public static ActivityInputExtraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_input_extra, null, false), bindingComponent);
    }

    public static ActivityInputExtraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInputExtraBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the input-extra layout carries this tag; any other view is rejected
        // before fields are mapped.
        if (!"layout/activity_input_extra_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputExtraBinding(bindingComponent, view);
    }
}
