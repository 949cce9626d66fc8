/*
 * Maps the address book layout's views and an included toolbar binding into typed fields. The
 * layout has no variables of its own. Its dirty flags only track a toolbar change or a pending
 * full rebind, and executeBindings simply forwards to the toolbar. The inflate overloads create
 * the view together with its binding, while bind attaches to an already inflated view after
 * checking its layout tag.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.view.CrossEditText;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityAddressBookBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the toolbar included inside slot 0, and 2 to 4 the views with
    // ids mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.velterix.customer.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.rvContainer, 4);
  }
  // views
  public final CrossEditText etSearch;
  private final LinearLayout mboundView0;
  public final RecyclerView rvContainer;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final LayoutToolbarBinding toolbarLayout;
  /**
   * Bit 0x1 marks a toolbar change and 0x2 a full invalidate; the all-ones start is replaced with
   * 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAddressBookBinding(DataBindingComponent bindingComponent, View root) {
    // One observed local field, the toolbar binding, which onFieldChange receives as localFieldId
    // 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.etSearch = (CrossEditText) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvContainer = (RecyclerView) bindings[4];
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
    this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a full invalidate replaces any pending toolbar bit.
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the toolbar binding counts even when this binding's own flags are clear.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables are declared for this layout, so every id returns false.
      boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayou((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayou(LayoutToolbarBinding ToolbarLayout, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // Only a whole-object change (BR._all) marks the toolbar dirty; any other field id
            // returns false.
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
    synchronized(this) {
        // Flags are read and cleared together under the lock, so a change arriving during the pass
        // sets a bit for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    this.toolbarLayout.executePendingBindings();
  }
  public static ActivityAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityAddressBookBinding)DataBindingUtil.<ActivityAddressBookBinding>inflate(inflater, com.velterix.customer.R.layout.activity_address_book, root, attachToRoot, bindingComponent);
  }
  public static ActivityAddressBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressBookBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.velterix.customer.R.layout.activity_address_book, null, false), bindingComponent);
  }
  public static ActivityAddressBookBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressBookBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's first variant is accepted; any other view throws.
    if (!"layout/activity_address_book_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressBookBinding(bindingComponent, view);
  }
}
