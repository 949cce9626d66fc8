/*
 * Connects the login screen's views to a LoginViewModel. setViewModel and the change callbacks set
 * bits in mDirtyFlags; executeBindings then takes and clears those bits under the lock and updates
 * only the views that depend on them. Observed fields are registered under local ids 0 to 3 (view
 * model, username, password, loading). The included loading overlay is a child binding, and this
 * binding forwards invalidation and pending work to it. bind accepts only a view whose tag names
 * this layout.
 */
package com.velterix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velterix.common.BR;
import com.velterix.common.R;
import com.velterix.common.ui.login.LoginModel;
import com.velterix.common.ui.login.LoginViewModel;

/**
 * Binds activity_login to a LoginViewModel, as ActivityRegisterBinding does for registering. Flags
 * are listed in the mapping at the end of the class.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Seven bound slots; slot 6 of the root is the included layout_loading, which mapBindings
     * turns into a LayoutLoadingBinding.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {R.layout.layout_loading});
    }
    // views
    public final Button btnLogin;
    public final EditText edtId;
    public final EditText edtPassword;
    private final FrameLayout mboundView0;
    private final TextInputLayout mboundView1;
    private final TextInputLayout mboundView3;
    public final LayoutLoadingBinding viewLoading;
    // variables
    private LoginViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots updateRegistration may use, local ids 0 to 3.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, null);
        this.btnLogin = (Button) bindings[5];
        // Clears the layout tags that mapBindings used to find these views.
        this.btnLogin.setTag(null);
        this.edtId = (EditText) bindings[2];
        this.edtId.setTag(null);
        this.edtPassword = (EditText) bindings[4];
        this.edtPassword.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.viewLoading = (LayoutLoadingBinding) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit, which is part of every mask in executeBindings, so the
            // next pass refreshes every view.
            mDirtyFlags = 0x40L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included overlay also counts.
        return viewLoading.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registers the new view model as local id 0 and replaces any earlier one, so its later
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0 :
                // The view model reports its two error properties by id, the rest as _all.
                if (fieldId == BR.usernameError) {
                    flag = 0x10L;
                } else if (fieldId == BR.passwordError) {
                    flag = 0x20L;
                } else if (fieldId == BR._all) {
                    flag = 0x1L;
                } else {
                    // Any other property of the view model leaves the flags untouched and returns
                    // false.
                    return false;
                }
                break;
            case 1 :
            case 2 :
            case 3 :
                // ObservableFields report their changes as _all only, so any other id is ignored.
                if (fieldId != BR._all) {
                    return false;
                }
                // username 0x2, password 0x4, loading 0x8
                flag = 1L << localFieldId;
                break;
            default:
                return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        LoginModel viewModelModel = null;
        ObservableString viewModelModelUsername = null;
        ObservableString viewModelModelPassword = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewLoadingLoading = false;
        View.OnClickListener viewModelOnClickLogin = null;
        String viewModelUsernameError = null;
        String viewModelPasswordError = null;

        // These values are read on every pass, whatever is dirty; a null view model leaves them
        // all null or false, which clears the listener, the texts and the errors.
        if (viewModel != null) {
            viewModelOnClickLogin = viewModel.onClickLogin;
            viewModelModel = viewModel.getModel();
            viewModelLoading = viewModel.loading;
        }
        if (viewModelModel != null) {
            viewModelModelUsername = viewModelModel.getUsername();
            viewModelModelPassword = viewModelModel.getPassword();
        }
        // 0x43 is the view-model, username or full-rebind bit. A new view model or model may carry
        // a different username field, so it is registered again as local id 1, which drops the old
        // one.
        if ((dirtyFlags & 0x43L) != 0) {
            updateRegistration(1, viewModelModelUsername);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            updateRegistration(2, viewModelModelPassword);
        }
        // 0x49 adds the loading bit 0x8; after loading.set(true), for example, only 0x8 is set, so
        // only this block and the overlay update below run.
        if ((dirtyFlags & 0x49L) != 0) {
            updateRegistration(3, viewModelLoading);
            if (viewModelLoading != null) {
                viewLoadingLoading = viewModelLoading.get();
            }
        }
        // The error getters run again when their own bit, the view-model bit or the full-rebind
        // bit is set.
        if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
            viewModelUsernameError = viewModel.getUsernameError();
        }
        if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
            viewModelPasswordError = viewModel.getPasswordError();
        }

        if ((dirtyFlags & 0x41L) != 0) {
            this.btnLogin.setOnClickListener(viewModelOnClickLogin);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.edtId, viewModelModelUsername);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            CustomBindingAdapter.bindValueEditText(this.edtPassword, viewModelModelPassword);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CustomBindingAdapter.setError(this.mboundView1, viewModelUsernameError);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CustomBindingAdapter.setError(this.mboundView3, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.viewLoading.setLoading(viewLoadingLoading);
        }
        // Runs the overlay's pending pass now, so it shows the loading state set just above within
        // this same pass.
        viewLoading.executePendingBindings();
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Layouts are tagged layout/<name>_0; any other tag means the view was not inflated from
        // activity_login.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.model.username
        flag 2 (0x4L): viewModel.model.password
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.usernameError
        flag 5 (0x20L): viewModel.passwordError
        flag 6 (0x40L): null
    flag mapping end*/
}
