/*
 * Connects a HomeViewModel to activity_home. setViewModel and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits and clears
 * them under the lock. It updates only the views whose inputs changed and passes the view model on
 * to the bottom-bar include. The view model sits in observer slot 0 and its loading flag in slot
 * 1, so a change in either schedules a rebind. The three includes keep their own dirty state and
 * are invalidated, checked and executed together with this binding.
 */
package com.velterix.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarCustomTitleBinding;
import com.velterix.common.model.News;
import com.velterix.customer.BR;
import com.velterix.customer.R;
import com.velterix.customer.ui.home.HomeModel;
import com.velterix.customer.ui.home.HomeViewModel;

/**
 * Binds activity_home to a HomeViewModel: drawer navigation, pull-to-refresh, the news shown when
 * there is no active shipment, and the bottom bar. Flag 0x1 is the view model, 0x2 its loading
 * observable, 0x4 a full rebind.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0, the drawer root, holds layout_loading at slot 6. Index 1, the inner
        // LinearLayout, holds the toolbar at slot 7 and the bottom bar at slot 8.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {6},
                new int[] {R.layout.layout_loading});
        sIncludes.setIncludes(1, new String[] {"layout_toolbar_custom_title", "layout_shipme_action_bottom"},
                new int[] {7, 8},
                new int[] {R.layout.layout_toolbar_custom_title, R.layout.layout_shipme_action_bottom});
        sViewsWithIds = new SparseIntArray();
        // Only the list and the news container are found by id. Slots 2 to 5 hold the views with
        // bound expressions and are not listed here.
        sViewsWithIds.put(R.id.rvContainer, 9);
        sViewsWithIds.put(R.id.llNews, 10);
    }
    // views
    private final LayoutShipmeActionBottomBinding actionBottom;
    public final DrawerLayout drawerLayout;
    public final LinearLayout llNews;
    private final LinearLayout mboundView1;
    public final NavigationView nvView;
    public final RecyclerView rvContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutToolbarCustomTitleBinding toolbarLayout;
    /**
     * The news text views are private because only the view model's news is written into them.
     */
    private final TextView tvNewsContent;
    private final TextView tvNewsTitle;
    public final LayoutLoadingBinding viewLoading;
    // variables
    private HomeViewModel mViewModel;
    /**
     * Every bit starts set; invalidateAll then narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots are allocated, used as 0 for the view model and 1 for its loading
        // flag.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionBottom = (LayoutShipmeActionBottomBinding) bindings[8];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.llNews = (LinearLayout) bindings[10];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nvView = (NavigationView) bindings[5];
        this.nvView.setTag(null);
        this.rvContainer = (RecyclerView) bindings[9];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.toolbarLayout = (LayoutToolbarCustomTitleBinding) bindings[7];
        this.tvNewsContent = (TextView) bindings[4];
        this.tvNewsContent.setTag(null);
        this.tvNewsTitle = (TextView) bindings[3];
        this.tvNewsTitle.setTag(null);
        this.viewLoading = (LayoutLoadingBinding) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone drives both update blocks in executeBindings, because 0x5 and 0x7 each
            // contain it.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        actionBottom.invalidateAll();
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
        // A rebind is pending if this binding or any of its three includes has work.
        return toolbarLayout.hasPendingBindings() || actionBottom.hasPendingBindings()
                || viewLoading.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(HomeViewModel ViewModel) {
        // Moves the slot-0 listener from the previous view model to this one, or detaches it when
        // the new one is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model (its notifyChange after news arrive), slot 1 its loading.
        if (fieldId != BR._all || localFieldId > 1) {
            // A notifyPropertyChanged for one named property is ignored. Only whole-object
            // notifications set a bit, such as notifyChange, which ObservableBoolean.set fires.
            // Returning true makes the base class schedule a rebind.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen under the lock. A change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        NavigationView.OnNavigationItemSelectedListener navigationListener = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        HomeModel model = null;
        News news = null;
        String newsTitle = null;
        String newsContent = null;
        ObservableBoolean loading = null;
        boolean loadingGet = false;

        // Runs when the view model was set or a full rebind is due. A loading change alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model every value stays null, so both listeners are removed and
            // both news texts are set from null.
            if (viewModel != null) {
                navigationListener = viewModel.onNavigationItemSelectedListener;
                refreshListener = viewModel.onRefreshListener;
                model = viewModel.getModel();
            }
            if (model != null) {
                news = model.getNews();
            }
            if (news != null) {
                newsTitle = news.getTitle();
                newsContent = news.getContent();
            }
            this.nvView.setNavigationItemSelectedListener(navigationListener);
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
            TextViewBindingAdapter.setText(this.tvNewsTitle, newsTitle);
            TextViewBindingAdapter.setText(this.tvNewsContent, newsContent);
            // The bottom bar receives the same view model and binds its own views from it.
            this.actionBottom.setViewModel(viewModel);
        }
        // Runs for any of the three bits. For example, loading.set(true) sets 0x2 through slot 1,
        // so only this block runs and the refresh indicator turns on without touching the
        // listeners or the news.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            // Registered again on every pass because a new view model brings a different loading
            // object. A null one removes the slot-1 listener.
            updateRegistration(1, loading);
            if (loading != null) {
                // A missing loading flag reads as false, which hides the refresh indicator.
                loadingGet = loading.get();
            }
            CustomBindingAdapter.setRefreshing(this.swipeRefreshLayout, loadingGet);
        }
        // The includes run their own pending bindings after this layout's, on every pass.
        toolbarLayout.executePendingBindings();
        actionBottom.executePendingBindings();
        viewLoading.executePendingBindings();
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_home carries this tag; any other view throws before
        // the casts in the constructor.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
