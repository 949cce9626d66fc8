/*
 * Wraps an inflated frg_input_address2 tree, exposing the city and district pickers, three text
 * inputs and the done button as fields. There is no include, so the binding's state is one dirty
 * flag. The constructor sets the flag, and executeBindings only clears it, since no values are
 * pushed into these views.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velterix.common.view.CrossAutoCompleteTextView;
import com.velterix.customer.R;

/**
 * Binding for frg_input_address2: the city and district pickers, the address, name and phone fields
 * and the done button. It declares no variables.
 */
public class FrgInputAddress2Binding extends ViewDataBinding {
    /**
     * The id-to-slot map; slot 0 is left for the root, and the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autCity, 1);
        sViewsWithIds.put(R.id.autDistrict, 2);
        sViewsWithIds.put(R.id.etAddress, 3);
        sViewsWithIds.put(R.id.etRecipient, 4);
        sViewsWithIds.put(R.id.etRecipientPhone, 5);
        sViewsWithIds.put(R.id.btnDone, 6);
    }
    public final CrossAutoCompleteTextView autCity;
    public final CrossAutoCompleteTextView autDistrict;
    public final Button btnDone;
    public final EditText etAddress;
    public final EditText etRecipient;
    public final EditText etRecipientPhone;
    private final LinearLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrgInputAddress2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots and no include table, because the layout includes nothing.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.autCity = (CrossAutoCompleteTextView) bindings[1];
        this.autDistrict = (CrossAutoCompleteTextView) bindings[2];
        this.btnDone = (Button) bindings[6];
        this.etAddress = (EditText) bindings[3];
        this.etRecipient = (EditText) bindings[4];
        this.etRecipientPhone = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been read and is cleared so it is not mistaken for a binding
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag and stands for a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending means exactly that the flag is nonzero; there is no child binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist, so any id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; the views get no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FrgInputAddress2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a root from a different layout, throwing with the tag that was
        // found.
        if (!"layout/frg_input_address2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgInputAddress2Binding(bindingComponent, view);
    }
}
