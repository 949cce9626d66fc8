/*
 * Connects the shipper profile screen's views to a Shipper. setShipper stores the object and sets
 * a dirty bit, and executeBindings then writes its display name, username and rate into three text
 * views. The included toolbar binding is the only observed field; its changes and full
 * invalidations are tracked in the same dirty mask, and it is executed at the end of each pass.
 * Instances come from the inflate and bind factories for the activity_shipper_profile layout, and
 * bind refuses a root without that layout's tag.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.model.Shipper;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityShipperProfileBinding extends ViewDataBinding {
    /**
     * Describes the one included toolbar layout, placed at slot 5 of the 16 binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6–15 hold views found only by resource id; executeBindings writes to none of them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnCall;
    public final FrameLayout flAvatar;
    public final LinearLayout flCall;
    public final ImageView ivAvatar;
    public final ImageView ivCover;
    public final View middleVertical;
    private Shipper mShipper;
    /**
     * Bits of pending work: 0x1 means the toolbar changed, 0x2 the shipper was set and 0x4 a full
     * invalidation. All bits start set, and the constructor's invalidateAll replaces them with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    public final LinearLayout rlContent;
    public final RelativeLayout rlTop;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView tvExp;
    public final TextView tvRate;
    public final TextView tvTitleExp;
    public final TextView tvUserSlogan;
    public final TextView tvUsername;
    public final TextView tvUsernameAvatar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] tempIncludes = new String[]{"layout_toolbar",};
        int[] tempIncludeIndexes = new int[]{5,};
        int[] tempIncludeRes = new int[]{R.layout.layout_toolbar,};
        sIncludes.setIncludes(0, tempIncludes, tempIncludeIndexes, tempIncludeRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 6);
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.flAvatar, 8);
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.rlContent, 10);
        sViewsWithIds.put(R.id.tvUserSlogan, 11);
        sViewsWithIds.put(R.id.tvTitleExp, 12);
        sViewsWithIds.put(R.id.tvExp, 13);
        sViewsWithIds.put(R.id.middleVertical, 14);
        sViewsWithIds.put(R.id.btnCall, 15);
    }

    public ActivityShipperProfileBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, the toolbar at id 0. The Shipper is not registered,
        // so its values are re-read only after setShipper or invalidateAll.
        super(bindingComponent, root, 1);
        // Slots 1–4 are tagged views, slot 5 is the toolbar binding, and slots 6–15 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnCall = (ImageView) bindings[15];
        this.flAvatar = (FrameLayout) bindings[8];
        this.flCall = (LinearLayout) bindings[4];
        this.flCall.setTag(null);
        this.ivAvatar = (ImageView) bindings[9];
        this.ivCover = (ImageView) bindings[7];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.middleVertical = (View) bindings[14];
        this.rlContent = (LinearLayout) bindings[10];
        this.rlTop = (RelativeLayout) bindings[6];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[5];
        this.tvExp = (TextView) bindings[13];
        this.tvRate = (TextView) bindings[3];
        this.tvRate.setTag(null);
        this.tvTitleExp = (TextView) bindings[12];
        this.tvUserSlogan = (TextView) bindings[11];
        this.tvUsername = (TextView) bindings[2];
        this.tvUsername.setTag(null);
        this.tvUsernameAvatar = (TextView) bindings[1];
        this.tvUsernameAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside executeBindings' 0x6 mask, so every shipper-driven view is
            // rewritten; the toolbar is invalidated as well so that it refreshes in the same pass.
            this.mDirtyFlags = 0x4L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.shipper returns false, reporting that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.shipper:
                setShipper((Shipper) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShipper(Shipper Shipper) {
        this.mShipper = Shipper;
        synchronized (this) {
            // 0x2 lies inside the 0x6 mask, and requestRebind then schedules the pass that applies
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shipper);
        super.requestRebind();
    }

    public Shipper getShipper() {
        return mShipper;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(LayoutToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only whole-object toolbar notifications set 0x1. That bit is outside 0x6, so such a
            // pass only runs the toolbar's pending bindings.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shipperUsername = null;
        java.lang.String strShipperRate = null;
        double shipperRate = 0;
        java.lang.String shipperNameDisplay = null;
        Shipper shipper = mShipper;
        // Runs for a new shipper (0x2) or a full invalidation (0x4); a toolbar-only change (0x1)
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (shipper != null) {
                shipperNameDisplay = shipper.getNameDisplay();
                shipperUsername = shipper.getUsername();
                shipperRate = shipper.getRate();
            }
            // Computed even when the shipper is null: the rate stays 0 and the text becomes "0.0",
            // while a rate of 4.5 shows as "4.5".
            strShipperRate = String.valueOf(shipperRate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvRate, strShipperRate);
            // tvUsername gets the display name and tvUsernameAvatar the username; with no shipper
            // both receive null.
            TextViewBindingAdapter.setText(this.tvUsername, shipperNameDisplay);
            TextViewBindingAdapter.setText(this.tvUsernameAvatar, shipperUsername);
        }
        // Always runs, so the toolbar applies its own pending changes in the same pass.
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityShipperProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipperProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShipperProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shipper_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityShipperProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipperProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_shipper_profile, null, false), bindingComponent);
    }

    public static ActivityShipperProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShipperProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including an untagged one, throws a
        // RuntimeException.
        if (!"layout/activity_shipper_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShipperProfileBinding(bindingComponent, view);
    }
}
