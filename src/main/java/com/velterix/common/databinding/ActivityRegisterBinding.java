/*
 * Binds the register screen's layout to a RegisterViewModel, pushing its username, password, error
 * texts, loading state and register click listener into the edit texts, the two TextInputLayouts,
 * the button and the included loading binding. The constructor maps the inflated view tree into
 * typed fields. Observable sources report changes through onFieldChange, which raises bits in
 * mDirtyFlags. executeBindings later snapshots those bits and re-reads and re-applies only the
 * values whose masks they hit. Until a view model is set through setViewModel or setVariable,
 * every bound value resolves to null or false.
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

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Describes one included layout: the loading layout sits at binding index 6 inside the root at
     * index 0, and the 11 slots match the size passed to mapBindings in the constructor.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {com.velterix.common.R.layout.layout_loading});
        // Views found only by id get fixed slots 7 to 10 in the bindings array, after the tagged
        // views 0 to 5 and the include at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view_content, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.llForm, 9);
        sViewsWithIds.put(R.id.tvCredit, 10);
    }
    // views
    public final android.widget.Button btnRegister;
    public final android.widget.EditText edtId;
    public final android.widget.EditText edtPassword;
    public final android.widget.ImageView ivLogo;
    public final android.widget.LinearLayout llForm;
    /**
     * Views without an id are held privately; mboundView1 and mboundView3 receive the username and
     * password error texts.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.support.design.widget.TextInputLayout mboundView1;
    private final android.support.design.widget.TextInputLayout mboundView3;
    public final android.widget.ScrollView rootViewContent;
    public final android.widget.TextView tvCredit;
    public final com.velterix.common.databinding.LayoutLoadingBinding viewLoading;
    // variables
    private com.velterix.common.ui.register.RegisterViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves local field ids 0 to 4, the range that onFieldChange switches over.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnRegister = (android.widget.Button) bindings[5];
        // Clearing the tag on each bound view removes the layout's binding tag; views reached only
        // by id, such as ivLogo, keep theirs.
        this.btnRegister.setTag(null);
        this.edtId = (android.widget.EditText) bindings[2];
        this.edtId.setTag(null);
        this.edtPassword = (android.widget.EditText) bindings[4];
        this.edtPassword.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[8];
        this.llForm = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootViewContent = (android.widget.ScrollView) bindings[7];
        this.tvCredit = (android.widget.TextView) bindings[10];
        this.viewLoading = (com.velterix.common.databinding.LayoutLoadingBinding) bindings[6];
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is part of every mask tested in executeBindings, so this single bit
                // forces a full re-read of the view model; the included loading binding is then
                // invalidated as well.
                mDirtyFlags = 0x80L;
        }
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported when this binding has any dirty bit or the included loading
        // binding still has its own.
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable doesn't belong here, and a value of the wrong type fails on the cast.
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.velterix.common.ui.register.RegisterViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.velterix.common.ui.register.RegisterViewModel ViewModel) {
        // Registering under local field id 0 routes the view model's property change notices into
        // onChangeViewModel; bit 0x1 then makes executeBindings re-read every derived value.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.velterix.common.ui.register.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 and 2 the
        // username and password observables, 3 the loading flag, 4 the loading binding. A true
        // result says a dirty bit was raised.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velterix.common.ui.register.RegisterViewModel) object, fieldId);
            case 1 :
                return onChangeUsernameMode((ObservableString) object, fieldId);
            case 2 :
                return onChangePasswordMode((ObservableString) object, fieldId);
            case 3 :
                return onChangeLoadingViewM((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewLoading((com.velterix.common.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velterix.common.ui.register.RegisterViewModel ViewModel, int fieldId) {
        // A general change raises bit 0, which re-reads everything; each error property raises
        // only its own bit, so an error update rebinds just one TextInputLayout.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.passwordError: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.usernameError: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUsernameMode(ObservableString UsernameMode, int fieldId) {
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
    private boolean onChangePasswordMode(ObservableString PasswordMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewLoading(com.velterix.common.databinding.LayoutLoadingBinding ViewLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null or false, which is what the views receive when the view model
        // or its model is null.
        java.lang.String viewModelUsernameError = null;
        com.velterix.common.ui.register.RegisterViewModel viewModel = mViewModel;
        boolean viewLoadingLoading = false;
        ObservableBoolean viewModelLoading = null;
        java.lang.String viewModelPasswordError = null;
        android.view.View.OnClickListener viewModelOnClickRegister = null;
        com.velterix.common.ui.register.RegisterModel viewModelModel = null;
        ObservableString viewModelModelUsername = null;
        ObservableString viewModelModelPassword = null;

        // 0xef covers every bit except 0x10, so a change signalled only by the loading binding
        // skips all reads here and reaches only the executePendingBindings call at the end.
        if ((dirtyFlags & 0xefL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    viewModelOnClickRegister = viewModel.onClickRegister;
                }
            }
            // The model is fetched when the view model, username or password bit is set. Example:
            // a username change raises 0x2; 0x2 & 0x87 and 0x2 & 0x83 are nonzero but 0x2 & 0x85
            // is zero, so only the username is re-read and only edtId is rebound below.
            if ((dirtyFlags & 0x87L) != 0) {
                if (viewModel != null) {
                    viewModelModel = viewModel.getModel();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModelModel != null) {
                        viewModelModelUsername = viewModelModel.getUsername();
                    }
                    // Re-registering after each read keeps slot 1 listening to the username
                    // observable the current model returns.
                    updateRegistration(1, viewModelModelUsername);
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModelModel != null) {
                        viewModelModelPassword = viewModelModel.getPassword();
                    }
                    updateRegistration(2, viewModelModelPassword);
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Slot 3 follows the current loading observable; its value is unwrapped here, and
                // a null observable leaves the loading flag false.
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewLoadingLoading = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    viewModelUsernameError = viewModel.getUsernameError();
                }
            }
        }
        // The write-back masks mirror the read masks above, so each view is touched only when one
        // of the bits that feeds it is set.
        if ((dirtyFlags & 0x81L) != 0) {
            this.btnRegister.setOnClickListener(viewModelOnClickRegister);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.edtId, viewModelModelUsername);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.edtPassword, viewModelModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            CustomBindingAdapter.setError(this.mboundView1, viewModelUsernameError);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            CustomBindingAdapter.setError(this.mboundView3, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.viewLoading.setLoading(viewLoadingLoading);
        }
        // Runs on every pass so the included loading layout applies its own pending changes,
        // including the value just given to setLoading.
        viewLoading.executePendingBindings();
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and lets DataBindingUtil inflate the layout into root and
        // create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.velterix.common.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(com.velterix.common.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_register tag is accepted; any other view, or one with
        // no tag, raises a RuntimeException that prints the tag found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.velterix.common.databinding.ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.model.username
        flag 2 (0x4L): viewModel.model.password
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewLoading
        flag 5 (0x20L): viewModel.usernameError
        flag 6 (0x40L): viewModel.passwordError
        flag 7 (0x80L): null
    flag mapping end*/
}
