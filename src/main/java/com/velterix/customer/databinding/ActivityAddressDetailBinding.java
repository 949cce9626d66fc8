/*
 * Maps the address detail layout's views into typed fields: the root, a frame holding an included
 * loading layout, the complete button, five InputView fields and an included toolbar. The layout
 * has no variables of its own. Its dirty flags record changes in the two child bindings and a
 * pending full rebind, and executeBindings forwards to both children. The inflate overloads create
 * the view together with its binding, while bind requires a view tagged for this layout.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.misc.InputView;

public class ActivityAddressDetailBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 is the root LinearLayout and 1 the FrameLayout, 2 is the toolbar included in
    // slot 0, 3 is the loading layout included in slot 1, and 4 to 10 are the views with ids
    // mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"layout_loading"},
        new int[] {3},
        new int[] {com.velterix.customer.R.layout.layout_loading});
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {com.velterix.customer.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_view_content, 4);
    sViewsWithIds.put(R.id.btnComplete, 5);
    sViewsWithIds.put(R.id.inpName, 6);
    sViewsWithIds.put(R.id.inpPhone, 7);
    sViewsWithIds.put(R.id.inpStreet, 8);
    sViewsWithIds.put(R.id.inpState, 9);
    sViewsWithIds.put(R.id.inpCity, 10);
  }
  // views
  public final Button btnComplete;
  public final InputView inpCity;
  public final InputView inpName;
  public final InputView inpPhone;
  public final InputView inpState;
  public final InputView inpStreet;
  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;
  public final RelativeLayout rootViewContent;
  public final LayoutToolbarBinding toolbarLayout;
  public final LayoutLoadingBinding viewLoading;
  /**
   * Bits: 0x1 means the toolbar changed, 0x2 the loading view changed, and 0x4 a full invalidate,
   * the first bit after one per observed child.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAddressDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Two observed local fields: localFieldId 0 is the toolbar binding and 1 the loading binding,
    // matching the onFieldChange cases.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.btnComplete = (Button) bindings[5];
    this.inpCity = (InputView) bindings[10];
    this.inpName = (InputView) bindings[6];
    this.inpPhone = (InputView) bindings[7];
    this.inpState = (InputView) bindings[9];
    this.inpStreet = (InputView) bindings[8];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rootViewContent = (RelativeLayout) bindings[4];
    this.toolbarLayout = (LayoutToolbarBinding) bindings[2];
    this.viewLoading = (LayoutLoadingBinding) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidate overwrites any pending child bits with 0x4 alone, then invalidates
        // both children so they rebind too.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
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
    // Children are checked after this binding's own flags; pending work in either one makes the
    // answer true.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (viewLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables exist for this layout, so every id returns false and nothing is stored.
      boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown local field id falls through to false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayou((LayoutToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewLoading((LayoutLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayou(LayoutToolbarBinding ToolbarLayout, int fieldId) {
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
  private boolean onChangeViewLoading(LayoutLoadingBinding ViewLoading, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // As with the toolbar, only a BR._all change sets a bit; other field ids are ignored.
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
        // Reading and resetting under the lock means changes that arrive during the pass set fresh
        // bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    this.toolbarLayout.executePendingBindings();
    // Children run in order: toolbar first, then the loading view.
    this.viewLoading.executePendingBindings();
  }
  public static ActivityAddressDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityAddressDetailBinding)DataBindingUtil.<ActivityAddressDetailBinding>inflate(inflater, com.velterix.customer.R.layout.activity_address_detail, root, attachToRoot, bindingComponent);
  }
  public static ActivityAddressDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the layout tag check still runs.
    return bind(inflater.inflate(com.velterix.customer.R.layout.activity_address_detail, null, false), bindingComponent);
  }
  public static ActivityAddressDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddressDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's first variant is accepted; any other tag, including
    // null, throws.
    if (!"layout/activity_address_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressDetailBinding(bindingComponent, view);
  }
}
