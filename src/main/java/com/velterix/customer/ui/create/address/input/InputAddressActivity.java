/*
 * Screen where the user picks an address, shown as a ViewPager of fragments. getCallingIntent
 * packs an optional ShipmentInput and an isFrom flag; onCreate reads them back and hands both to
 * each page fragment through the adapter. In sender mode (isFrom true) only the first page exists
 * and the tab strip is hidden; otherwise two pages are reachable through tabs. The activity uses
 * an EmptyViewModel and builds a GoogleApiClient for the Places geo data API.
 */
package com.velterix.customer.ui.create.address.input;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityInputAddressBinding;
import com.velterix.customer.ui.base.BaseGoogleApiClientActivity;
import com.velterix.customer.ui.create.address.input.address.InputAddressFragment;
import com.velterix.customer.ui.create.address.input.address2.InputAddress2Fragment;

import org.parceler.Parcels;

public class InputAddressActivity extends BaseGoogleApiClientActivity {


    public static Intent getCallingIntent(Context context, @Nullable ShipmentInput shipmentInput, boolean isFrom) {
        Intent i = new Intent(context, InputAddressActivity.class);
        // The shipment extra is omitted when null, which onCreate detects with hasExtra.
        if (shipmentInput != null) {
            i.putExtra("shipment", Parcels.wrap(shipmentInput));
        }
        i.putExtra("isFrom", isFrom);
        return i;
    }


    private ActivityInputAddressBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_address);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(R.string.recipient);


        // A missing flag defaults to sender mode.
        boolean isFrom = getIntent().getBooleanExtra("isFrom", true);
        ShipmentInput shipmentInput = null;
        if (getIntent().hasExtra("shipment")) {
            shipmentInput = Parcels.unwrap(getIntent().getParcelableExtra("shipment"));
        }

        PagerAdapter mAdapter = new InputAddressFragmentAdapter(getSupportFragmentManager(), isFrom, shipmentInput);
        binding.viewpager.setAdapter(mAdapter);
        binding.slidingTabs.setupWithViewPager(binding.viewpager);

        // Tabs are shown only in recipient mode, matching the adapter's page count of 2 there.
        binding.slidingTabs.setVisibility(isFrom ? View.GONE : View.VISIBLE);
    }

    @Override
    protected GoogleApiClient onCreateGoogleApiClient(Context context) {
        // The activity itself is registered for the connection callbacks.
        return new GoogleApiClient.Builder(context)
                .addApi(Places.GEO_DATA_API)
                .addConnectionCallbacks(this)
                .build();
    }

    @Override
    protected ViewModel getViewModel() {
        return new EmptyViewModel();
    }

    static final class InputAddressFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Titles for positions 0 and 1; getPageTitle falls back to the superclass for any other
         * position.
         */
        private final String[] tabTitles = {"Nội thành", "Ngoại tỉnh"};
        final boolean isFrom;
        final ShipmentInput shipmentInput;

        public InputAddressFragmentAdapter(FragmentManager fragmentManager, boolean isFrom, ShipmentInput shipmentInput) {
            super(fragmentManager);

            this.isFrom = isFrom;
            this.shipmentInput = shipmentInput;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the InputAddressFragment page in both modes; position 1, reachable
            // only when isFrom is false, is InputAddress2Fragment. Both receive the same
            // shipmentInput and isFrom values.
            return position == 0 ? InputAddressFragment.newInstance(shipmentInput, isFrom) :
                    InputAddress2Fragment.newInstance(shipmentInput, isFrom);
        }

        @Override
        public int getCount() {
            return isFrom ? 1 : 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position < tabTitles.length ? tabTitles[position] : super.getPageTitle(position);
        }
    }
}
