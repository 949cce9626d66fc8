/*
 * Binds the tutorial screen's layout to a TutorialViewModel, giving the login and register buttons
 * click listeners from the view model and passing its loading flag into the included loading
 * binding. setViewModel and the loading observable raise bits in mDirtyFlags through
 * onFieldChange. executeBindings snapshots and clears those bits under a lock, then updates only
 * the views whose masks they hit. The Facebook login button, the pager and the page indicator are
 * only exposed as fields and take no bound values. Instances come from the static inflate and bind
 * methods.
 */
package com.velterix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velterix.common.BR;
import com.velterix.common.R;

public class ActivityTutorialBinding extends ViewDataBinding {
    /**
     * The included loading layout sits at binding index 3 inside the root at index 0; the 8 slots
     * match the size passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {com.velterix.common.R.layout.layout_loading});
        // Id-only views take slots 4 to 7, after the root at 0, the buttons at 1 and 2 and the
        // include at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAction, 4);
        sViewsWithIds.put(R.id.btnLoginViaFacebook, 5);
        sViewsWithIds.put(R.id.vpiMain, 6);
        sViewsWithIds.put(R.id.vpMain, 7);
    }
    // views
    public final android.widget.Button btnLogin;
    public final com.facebook.login.widget.LoginButton btnLoginViaFacebook;
    public final android.widget.Button btnRegister;
    public final android.widget.LinearLayout llAction;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView01 is the included loading binding; it is private, so it changes only through this
     * binding's calls to it.
     */
    private final com.velterix.common.databinding.LayoutLoadingBinding mboundView01;
    public final android.support.v4.view.ViewPager vpMain;
    public final com.viewpagerindicator.CirclePageIndicator vpiMain;
    // variables
    private com.velterix.common.ui.tutorial.TutorialViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local field ids 0 and 1: the view model and its loading observable.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[1];
        this.btnLogin.setTag(null);
        this.btnLoginViaFacebook = (com.facebook.login.widget.LoginButton) bindings[5];
        this.btnRegister = (android.widget.Button) bindings[2];
        this.btnRegister.setTag(null);
        this.llAction = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.velterix.common.databinding.LayoutLoadingBinding) bindings[3];
        this.vpMain = (android.support.v4.view.ViewPager) bindings[7];
        this.vpiMain = (com.viewpagerindicator.CirclePageIndicator) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) sits in both masks tested in executeBindings, so it alone forces the
                // listeners and the loading flag to be re-read.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false; a value of the wrong type fails on the
        // cast.
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.velterix.common.ui.tutorial.TutorialViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.velterix.common.ui.tutorial.TutorialViewModel ViewModel) {
        // Slot 0 routes the view model's change notices to onChangeViewModel, which reacts only to
        // a general change.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.velterix.common.ui.tutorial.TutorialViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is filled in executeBindings with whatever loading observable the current view
        // model holds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velterix.common.ui.tutorial.TutorialViewModel) object, fieldId);
            case 1 :
                return onChangeLoadingViewM((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velterix.common.ui.tutorial.TutorialViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingViewM(ObservableBoolean LoadingViewM, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps changes that arrive during the view
            // updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        android.view.View.OnClickListener viewModelOnClickLogin = null;
        boolean viewModelLoadingLoading = false;
        com.velterix.common.ui.tutorial.TutorialViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickRegister = null;

        // Example: toggling loading raises 0x2; 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero, so the
        // loading value is re-read and pushed while both click listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // The listeners come from method calls, made again each time bit 0 or bit 2 is
                    // set.
                    viewModelOnClickRegister = viewModel.onClickRegister();
                    viewModelOnClickLogin = viewModel.onClickLogin();
                }
            }
            // The loading observable is read on any dirty bit, because 0x7 is the full set; a null
            // view model leaves it null and the flag false.
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateRegistration(1, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingLoading = viewModelLoading.get();
            }
        }
        // Both buttons share the mask 0x5, so they are always rebound together, and a null view
        // model clears both listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnLogin.setOnClickListener(viewModelOnClickLogin);
            this.btnRegister.setOnClickListener(viewModelOnClickRegister);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView01.setLoading(viewModelLoadingLoading);
        }
        // Runs even with no dirty bits so the include applies its own pending changes.
        mboundView01.executePendingBindings();
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTutorialBinding)DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, com.velterix.common.R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, which enforces the tag check.
        return bind(inflater.inflate(com.velterix.common.R.layout.activity_tutorial, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTutorialBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_tutorial passes; any other view raises a
        // RuntimeException reporting the tag found.
        if (!"layout/activity_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.velterix.common.databinding.ActivityTutorialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): null
    flag mapping end*/
}
