/*
 * Binds a Catalog object to the item_category layout and shows its name in a text view; the image
 * view has an id but no expression. Callers get an instance from inflate or bind, then call
 * setCatalog or setVariable. Each change sets a dirty bit in mDirtyFlags and requests a rebind,
 * and the framework later calls executeBindings, which takes and clears the bits under the
 * object's lock before writing the text. mDirtyFlags is the only state shared between the setter
 * and the binding pass.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.Catalog;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ItemCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * ivCategoryImage gets slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCategoryImage, 2);
    }
    // variables
    private Catalog mCatalog;

    public ItemCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, 1 the name text view and 2 the image from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCategoryImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the view after mapping, so the tag is free once the views
        // are found.
        this.rootLayout.setTag(null);
        this.tvCategoryName = (android.widget.TextView) bindings[1];
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) means "rebind everything". Assigning it instead of OR-ing drops
                // any pending catalog bit, but 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only BR.catalog is accepted; any other id returns false so the caller knows this
            // layout has no such variable. A value that is not a Catalog throws ClassCastException
            // at the cast.
            case BR.catalog :
                setCatalog((com.velterix.common.model.Catalog) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCatalog(Catalog Catalog) {
        this.mCatalog = Catalog;
        synchronized(this) {
            // Sets flag 0. For example, after a pass has left the flags at 0, 0 | 0x1 = 0x1, which
            // passes the 0x3 mask on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.catalog);
        super.requestRebind();
    }
    public Catalog getCatalog() {
        return mCatalog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setter that runs during this pass marks
            // a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String catalogName = null;
        com.velterix.common.model.Catalog catalog = mCatalog;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null catalog leaves catalogName null, and the text view is given null.
                if (catalog != null) {
                    // read catalog.name
                    catalogName = catalog.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, catalogName);
        }
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCategoryBinding)DataBindingUtil.<ItemCategoryBinding>inflate(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }
    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params from a parent are not applied; the result
        // still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_category, null, false), bindingComponent);
    }
    public static ItemCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with a RuntimeException, for example
        // a view inflated from another layout.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): catalog
        flag 1 (0x2L): null
    flag mapping end*/
    public final android.widget.ImageView ivCategoryImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvCategoryName;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
