/*
 * Finds the views of activity_bank once and exposes them as fields. The constructor maps the view
 * tree into an eight-slot array: 0 is the root, 1 the toolbar include, and 2 to 7 the views with
 * ids. invalidateAll then marks everything dirty and schedules a rebind. executeBindings has no
 * expressions of its own; it only clears the flag and lets the toolbar binding run its pending
 * work. Callers must pass the root inflated from this layout, which bind checks through its tag.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.view.CrossAutoCompleteTextView;
import com.velterix.customer.R;

/**
 * Binding for activity_bank: the included toolbar and the bank, city and branch pickers, the
 * account fields and the done button. It declares no variables.
 */
public class ActivityBankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Tells mapBindings that the view at index 0 holds one include, layout_toolbar, whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Views that are neither listed here nor
        // included are not captured.
        sViewsWithIds.put(R.id.autBankName, 2);
        sViewsWithIds.put(R.id.autCity, 3);
        sViewsWithIds.put(R.id.autBrand, 4);
        sViewsWithIds.put(R.id.etAccName, 5);
        sViewsWithIds.put(R.id.etBankNumber, 6);
        sViewsWithIds.put(R.id.btnDone, 7);
    }
    public final CrossAutoCompleteTextView autBankName;
    public final CrossAutoCompleteTextView autBrand;
    public final CrossAutoCompleteTextView autCity;
    public final Button btnDone;
    public final EditText etAccName;
    public final EditText etBankNumber;
    private final LinearLayout mboundView0;
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * Every bit starts set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBankBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observer slots; nothing here is observed.
        super(bindingComponent, root, 0);
        // The slot count, 8, must match the size given to IncludedLayouts and cover every index
        // used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.autBankName = (CrossAutoCompleteTextView) bindings[2];
        this.autBrand = (CrossAutoCompleteTextView) bindings[4];
        this.autCity = (CrossAutoCompleteTextView) bindings[3];
        this.btnDone = (Button) bindings[7];
        this.etAccName = (EditText) bindings[5];
        this.etBankNumber = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included toolbar keeps its own dirty state, so it is invalidated alongside this
        // binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still pending while the toolbar include has work of its own.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_bank carries this tag. Any other view, or one with a null tag,
        // throws here before the casts in the constructor could fail.
        if (!"layout/activity_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBinding(bindingComponent, view);
    }
}
