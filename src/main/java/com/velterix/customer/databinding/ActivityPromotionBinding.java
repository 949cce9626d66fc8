/*
 * Binds the activity_promotion layout to typed fields: a root RelativeLayout, two included layouts
 * (toolbar and loading), two TextViews and a Button. The static inflate and bind factories either
 * inflate the layout or check an existing view's tag, and then construct the binding. The
 * constructor maps the view tree into a six-slot array by index and marks everything dirty at
 * once. mDirtyFlags holds all pending state: 1L for a toolbar change, 2L for a loading change and
 * 4L for a full invalidation. executeBindings clears the flags and forwards to the two child
 * bindings, because this layout binds no variables of its own.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.customer.BR;
import com.velterix.customer.R;

public class ActivityPromotionBinding extends ViewDataBinding {
    /**
     * Says which layouts are included under which parent. It is built once in the static block,
     * and mapBindings reads it to create the child bindings at their slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings can place the
     * plain views that have ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btPromotionInput;
    /**
     * The root view in slot 0. It is used here only to clear its layout tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final TextView tvPromotionContent;
    @NonNull
    public final TextView tvTotalPromotion;
    @NonNull
    public final LayoutLoadingBinding viewLoading;
    /**
     * 1L means the toolbar binding reported a change, 2L the loading binding, and 4L
     * invalidateAll; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    public ActivityPromotionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set, until invalidateAll below narrows it to 4L.
        this.mDirtyFlags = -1L;
        // Fills 6 slots: 0 is the root, 1 and 2 are the toolbar and loading includes (from
        // sIncludes), and 3 to 5 are the views with ids (from sViewsWithIds).
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btPromotionInput = (Button) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked once the tree is mapped, so calling bind again
        // on the same root throws.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.tvPromotionContent = (TextView) bindings[3];
        this.tvTotalPromotion = (TextView) bindings[4];
        this.viewLoading = (LayoutLoadingBinding) bindings[2];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Schedules the first bind, including the two includes.
        this.invalidateAll();
    }

    public static ActivityPromotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_promotion and builds the binding that belongs to that
     * layout, which is this class, so the cast holds.
     */
    public static ActivityPromotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPromotionBinding)      DataBindingUtil.inflate(inflater, R.layout.activity_promotion,              root, attachToRoot, bindingComponent);
    }

    public static ActivityPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through the tag check in bind.
     */
    public static ActivityPromotionBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_promotion, null, false), bindingComponent);
    }

    public static ActivityPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from activity_promotion carries this tag; any other view,
        // or one already bound, falls through to the exception.
        if ("layout/activity_promotion_0".equals(view.getTag())) {
            return new ActivityPromotionBinding(bindingComponent, view);
        }
        throw   new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Assigns 4L instead of OR-ing it in, which drops pending per-include bits; the includes are
     * invalidated directly below anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.toolbarLayout.invalidateAll();
        this.viewLoading.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding has flags set or if either include still has work. The lock
     * covers only this class's flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(!this.toolbarLayout.hasPendingBindings()) {
            if(!this.viewLoading.hasPendingBindings()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * localFieldId 0 is the toolbar binding and 1 is the loading binding; any other id reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeToolbarLayou((LayoutToolbarBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewLoading((LayoutLoadingBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only a whole-object change (BR._all) sets 1L and returns true, which lets the base class
     * request a rebind. Other field ids are ignored.
     */
    private boolean onChangeToolbarLayou(LayoutToolbarBinding toolbarLayout, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Same rule as the toolbar handler, but sets 2L for the loading binding.
     */
    private boolean onChangeViewLoading(LayoutLoadingBinding viewLoading, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock, so a change that arrives while the
        // includes execute sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Child bindings run synchronously here, so both includes are current when this method
        // returns.
        this.toolbarLayout.executePendingBindings();
        this.viewLoading.executePendingBindings();
    }

    static {
        // Sized 6 to match the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes hang off slot 0, the root, and land in slots 1 and 2, in the same order as
        // their names and layout ids.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_loading"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPromotionContent, 3);
        sViewsWithIds.put(R.id.tvTotalPromotion, 4);
        sViewsWithIds.put(R.id.btPromotionInput, 5);
    }
}
