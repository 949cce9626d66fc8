/*
 * Shows one shipment in a swipeable two-page pager that stays in step with a bottom tab bar. The
 * shipment arrives parceled in the intent built by getCallingIntent, and onCreate unwraps it and
 * finishes the screen when it is absent. Picking a tab moves the pager, and settling on a page
 * selects the tab at that position, so either control drives the other. The nested adapter turns a
 * page position into a fragment built from that same shipment.
 */
package com.velterix.customer.ui.tracking;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;
import com.velterix.common.model.Shipment;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityTrackingBinding;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.base.BaseFragment;
import com.velterix.customer.ui.misc.ShipmentInfoFragment;
import com.velterix.customer.ui.report.ReportFragment;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

public class TrackingActivity extends BaseActivity implements ReportFragment.Listener {
    /**
     * Page positions shared by the adapter's switch and the tab listener, so a tab and the page it
     * opens stay matched.
     */
    private static final int PAGE_TRACKING_INDEX = 0;
    private static final int PAGE_DETAIL_INDEX = 1;
    private static final int PAGE_TRACKING_LINE_INDEX = 2;

    @Inject
    TrackingViewModel viewModel;

    private Shipment shipment;
    private ActivityTrackingBinding binding;
    private BottomBar mBottomBar;


    /**
     * The shipment is wrapped with Parceler under the "shipment" key, the same key onCreate
     * unwraps, so the two must change together.
     */
    public static Intent getCallingIntent(Context context, Shipment shipment) {
        Intent i = new Intent(context, TrackingActivity.class);
        i.putExtra("shipment", Parcels.wrap(shipment));
        return i;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any setup so viewModel, which getViewModel hands to the base
        // class, is already set.
        getComponent().inject(this);
        shipment = Parcels.unwrap(getIntent().getParcelableExtra("shipment"));
        // With no shipment extra the activity finishes without inflating a layout, so binding and
        // mBottomBar stay null.
        if (shipment == null) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking);

            setToolbar(binding.toolbarLayout.toolbar);

            setTitle(R.string.app_name);

            // Every page gets the shipment through the adapter, so the pages never read the intent
            // themselves.
            binding.vpMain.setAdapter(new TrackingPageAdapter(getSupportFragmentManager(), shipment));
            // Passing savedInstanceState lets the bar restore its selected tab after recreation;
            // onSaveInstanceState writes that state back.
            mBottomBar = BottomBar.attach(this, savedInstanceState);
            mBottomBar.setItemsFromMenu(R.menu.bottombar_tracking, new OnMenuTabClickListener() {
                @Override
                public void onMenuTabSelected(@IdRes int menuItemId) {
                    // Only the detail and tracking ids move the pager; any other menu id leaves
                    // the current page, and true animates the scroll.
                    if (menuItemId == R.id.bottomBarDetail) {
                        binding.vpMain.setCurrentItem(PAGE_DETAIL_INDEX, true);
                    } else if (menuItemId == R.id.bottomBarTracking) {
                        binding.vpMain.setCurrentItem(PAGE_TRACKING_INDEX, true);
                    }
                }

                @Override
                public void onMenuTabReSelected(@IdRes int menuItemId) {

                }
            });

            // Both tabs and the active tab share the main app color, so the bar keeps one color
            // whichever tab is selected.
            mBottomBar.mapColorForTab(0, ContextCompat.getColor(this, R.color.main_app_color));
            mBottomBar.mapColorForTab(1, ContextCompat.getColor(this, R.color.main_app_color));
            mBottomBar.setActiveTabColor(ContextCompat.getColor(this, R.color.main_app_color));

            // Reverse link: a settled page selects the tab at the same position, keeping the bar
            // in step after a swipe.
            binding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // A page position with no tab throws here; the exception is swallowed so
                        // the bar keeps its selection instead of crashing.
                        mBottomBar.selectTabAtPosition(position, true);
                    } catch (IndexOutOfBoundsException ignore) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with attach(this, savedInstanceState) in onCreate so the selected tab survives
        // recreation.
        mBottomBar.onSaveInstanceState(outState);
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToShipmentInfo(Shipment shipment) {

    }

    @Override
    public void onGoToRate(Shipment shipment) {

    }

    @Override
    public void onRetryTrip(long tripId) {

    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for a
     * position, so each page is usually built once and then reused.
     */
    static final class TrackingPageAdapter extends FragmentPagerAdapter {
        /**
         * The pager asks getItem only for positions from 0 to NUM_PAGES - 1.
         */
        private final int NUM_PAGES = 2;
        private final Shipment shipment;

        public TrackingPageAdapter(FragmentManager fm, Shipment shipment) {
            super(fm);
            this.shipment = shipment;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            // Each case builds a new fragment from the held shipment; any position other than the
            // two named indices gets the report page.
            switch (position) {
                case PAGE_TRACKING_INDEX:
                    fragment = TrackingShipperFragment.newInstance(shipment);
                    break;

                case PAGE_DETAIL_INDEX:
                    fragment = ShipmentInfoFragment.newInstance(shipment);
                    break;

                default:
                    fragment = ReportFragment.newInstance(shipment);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
