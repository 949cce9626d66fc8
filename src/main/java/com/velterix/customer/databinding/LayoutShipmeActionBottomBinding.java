/*
 * Ties the bottom bar's button to a HomeViewModel. setViewModel stores the model, sets flag 0x1
 * and asks for a rebind. executeBindings then attaches a listener that forwards clicks to the
 * model, or removes the listener when the model is null. One OnClickListenerImpl is kept and
 * repointed on each pass.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velterix.customer.BR;
import com.velterix.customer.ui.home.HomeViewModel;

/**
 * Binds layout_shipme_action_bottom, the home screen's bottom bar, to a HomeViewModel: its button
 * creates a shipment. Flag 0x1 is the view model, 0x2 a full rebind.
 */
public class LayoutShipmeActionBottomBinding extends ViewDataBinding {
    public final Button btnCreateShipment;
    private final LinearLayout mboundView0;
    private HomeViewModel mViewModel;
    /**
     * Created on the first pass that has a model and reused afterwards, so rebinding does not
     * allocate a new listener.
     */
    private OnClickListenerImpl mCreateShipmentListener;
    /**
     * All bits set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShipmeActionBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is no id map, so both slots come from the views' own binding tags: 0 is the root
        // and 1 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.btnCreateShipment = (Button) bindings[1];
        // Binding tags are cleared from both views once mapBindings has read them.
        this.btnCreateShipment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit; executeBindings tests 0x3, so this or a new view model each
     * rewire the button.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for BR.viewModel; an object that is not a HomeViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is set first and the flag after it under the lock, so the next pass reads the new
     * model.
     */
    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the constructor passes 0), so a change inside the view
     * model does not trigger a rebind; only setViewModel does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while the pass runs waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener createShipmentListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (mViewModel != null) {
                if (mCreateShipmentListener == null) {
                    mCreateShipmentListener = new OnClickListenerImpl();
                }
                // For a non-null model, setValue returns the shared listener, now pointing at that
                // model.
                createShipmentListener = mCreateShipmentListener.setValue(mViewModel);
            }
            // When the model is null the listener stays null, and the button's click handler is
            // removed.
            this.btnCreateShipment.setOnClickListener(createShipmentListener);
        }
    }

    public static LayoutShipmeActionBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_shipme_action_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShipmeActionBottomBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to onClickCreateShipment. setValue returns null for a null view model, which
     * clears the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeViewModel value;

        /**
         * Returns this for a model and null otherwise, so callers can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickCreateShipment(arg0);
        }
    }
}
