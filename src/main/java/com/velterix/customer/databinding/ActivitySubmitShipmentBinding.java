/*
 * Connects the activity_submit_shipment layout to a SubmitShipmentViewModel. The constructor pulls
 * the layout's views out of a six-slot array, and setting the view model marks a dirty bit and
 * schedules a rebind. On rebind, executeBindings reads the model's submittable flag, refresh
 * listener and loading ObservableBoolean, pushes them into the two buttons and the
 * swipe-to-refresh layout, and then rebinds the included toolbar. mDirtyFlags is shared state,
 * guarded by synchronizing on the binding: 0x1 is the view model, 0x2 the toolbar, 0x4 the loading
 * flag and 0x8 a full invalidation. Change callbacks only set bits, and views are touched only in
 * executeBindings.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.create.submit.SubmitShipmentViewModel;

public class ActivitySubmitShipmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes layout_toolbar, whose binding lands at index 4 of the
        // six-entry bindings array.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // rvContainer is located by resource id rather than by tag and is stored at index 5.
        sViewsWithIds.put(R.id.rvContainer, 5);
    }

    public final Button btnCreateOrder;
    public final Button btnSubmit;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutToolbarBinding toolbarLayout;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private SubmitShipmentViewModel mViewModel;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    public final RecyclerView rvContainer;

    public ActivitySubmitShipmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching the three cases in onFieldChange:
        // view model 0, toolbar 1, loading flag 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCreateOrder = (Button) bindings[1];
        // Views found by tag have their tag cleared once captured; rvContainer, found by id, keeps
        // its tag.
        this.btnCreateOrder.setTag(null);
        this.btnSubmit = (Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContainer = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value and
        // listener.
        invalidateAll();
    }

    public static ActivitySubmitShipmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitShipmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubmitShipmentBinding>inflate(inflater, R.layout.activity_submit_shipment, root, attachToRoot, bindingComponent);
    }

    public static ActivitySubmitShipmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitShipmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached until the caller adds it
        // somewhere.
        return bind(inflater.inflate(R.layout.activity_submit_shipment, null, false), bindingComponent);
    }

    public static ActivitySubmitShipmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitShipmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; a view inflated from any
        // other layout throws a RuntimeException.
        if (!"layout/activity_submit_shipment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitShipmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the 0x8 full-invalidation bit, and both masks in executeBindings contain it:
            // 0x8 & 0x9 = 8 and 0x8 & 0xd = 8, so every view is reapplied.
            mDirtyFlags = 8;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; any other id is ignored and reports false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((SubmitShipmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SubmitShipmentViewModel viewModel) {
        // Observes the new model at local field 0, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings, which then picks up the 0x1 bit set above.
        super.requestRebind();
    }

    public SubmitShipmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SubmitShipmentViewModel) object, fieldId);
            case 1:
                return onChangeToolbarLayou((LayoutToolbarBinding) object, fieldId);
            case 2:
                return onChangeLoadingViewM((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SubmitShipmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the model dirty; notifications for a
            // single property return false and leave the flags alone.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayou(LayoutToolbarBinding ToolbarLayou, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLoadingViewM(ObservableBoolean loadingViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // With only 0x4 set, 0x4 & 0x9 = 0, so the buttons and listeners are left
                    // alone, while 0x4 & 0xd = 4, so only the refreshing state is reapplied.
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSubmittableViewModel = false;
        SubmitShipmentViewModel viewModel = mViewModel;
        SwipeRefreshLayout.OnRefreshListener onRefreshListenerVie = null;
        View.OnClickListener androidViewViewOnCli = null;
        ObservableBoolean loadingViewModel = null;
        View.OnClickListener androidViewViewOnCli1 = null;
        boolean loadingViewModelGet = false;

        // 0xd is 0x1 | 0x4 | 0x8: the model, the loading flag or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 is 0x1 | 0x8. With a null model the locals keep false and null, so submit is
            // disabled and all three listeners are cleared.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.isSubmittable
                isSubmittableViewModel = viewModel.isSubmittable();
                // read viewModel.onRefreshListener
                onRefreshListenerVie = viewModel.onRefreshListener;

                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                // One listener object is reused across passes and re-pointed at the current model;
                // setValue returns null when the model is null.
                androidViewViewOnCli = mAndroidViewViewOnCl.setValue(viewModel);

                if (mAndroidViewViewOnCl1 == null) {
                    mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                }
                androidViewViewOnCli1 = mAndroidViewViewOnCl1.setValue(viewModel);
            }

            if (viewModel != null) {
                // read viewModel.loading
                loadingViewModel = viewModel.loading;
            }
            // Registration at slot 2 is redone on every such pass, so a new model or a replaced
            // loading field moves observation to the new ObservableBoolean.
            updateRegistration(2, loadingViewModel);

            if (loadingViewModel != null) {
                // read viewModel.loading.get()
                loadingViewModelGet = loadingViewModel.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnCreateOrder.setOnClickListener(androidViewViewOnCli1);
            this.btnSubmit.setEnabled(isSubmittableViewModel);
            this.btnSubmit.setOnClickListener(androidViewViewOnCli);
            this.swipeRefreshLayout.setOnRefreshListener(onRefreshListenerVie);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Refreshing is false when the model or its loading field is null.
            CustomBindingAdapter.setRefreshing(this.swipeRefreshLayout, loadingViewModelGet);
        }
        // The toolbar is rebound on every pass, whatever the flags.
        toolbarLayout.executePendingBindings();

    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The model that receives submit clicks; executeBindings replaces it through setValue on
         * each relevant pass.
         */
        private SubmitShipmentViewModel value;

        public OnClickListenerImpl setValue(SubmitShipmentViewModel value) {
            this.value = value;
            // Returning null lets executeBindings hand null to setOnClickListener, leaving the
            // button with no listener while no model is set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks on the create-order button to
     * onClickCreateShipment.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SubmitShipmentViewModel value;

        public OnClickListenerImpl1 setValue(SubmitShipmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickCreateShipment(arg0);
        }
    }
}
