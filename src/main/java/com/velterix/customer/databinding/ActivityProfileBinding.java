/*
 * Holds view references for the profile screen: name, phone, email, address and password fields, a
 * notification switch, an update button and the included toolbar. The constructor finds each view
 * once by its array index. No view takes a bound value, so a rebind clears the dirty flags and
 * forwards to the toolbar binding, while setVariable recognises the customer id.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.model.Customer;
import com.velterix.common.view.CrossEditText;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar is included directly under the root at index 0, and its binding takes index
        // 1 of the nine-entry array.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        // The fields, button and switch have ids but no bound expressions, so they land in slots 2
        // to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.btnUpdateProfile, 5);
        sViewsWithIds.put(R.id.etAddress, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.scNotification, 8);
    }

    public final Button btnUpdateProfile;
    public final EditText etAddress;
    public final CrossEditText etEmail;
    public final CrossEditText etName;
    public final EditText etPassword;
    public final CrossEditText etPhone;
    public final SwitchCompat scNotification;
    public final LayoutToolbarBinding toolbarLayout;
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 toolbar changed, 0x4 full invalidation. Starts as all ones until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnUpdateProfile = (Button) bindings[5];
        this.etAddress = (EditText) bindings[6];
        this.etEmail = (CrossEditText) bindings[4];
        this.etName = (CrossEditText) bindings[2];
        this.etPassword = (EditText) bindings[7];
        this.etPhone = (CrossEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);
        this.scNotification = (SwitchCompat) bindings[8];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks full invalidation; no 0x2 bit is used anywhere in this class.
            mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own dirty state and is invalidated separately.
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
        // Pending work in the toolbar include also makes this binding report pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A true result tells a caller the id belongs to this layout. Only the customer id
        // qualifies; any other id returns false.
        switch (variableId) {
            // customer
            case BR.customer:
                return true;
            default:
                return false;
        }
    }

    public void setCustomer(Customer customer) {
    }

    public Customer getCustomer() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only whole-object toolbar changes set the bit; single-property ids return false.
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
        // Flags are cleared under the lock, and no view reads them afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A rebind reduces to applying the toolbar's pending bindings.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the parent and builds the binding through the app's
        // binding mapper.
        return (ActivityProfileBinding) DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }

    public static ActivityProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the profile layout root, throwing before fields are
        // mapped.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
