/*
 * A screen showing one shipment. getCallingIntent packs the shipment into the intent, and onCreate
 * sets up the bound layout and toolbar, then hands the shipment to a ShipmentInfoFragment placed
 * in the container. The activity has no view model logic of its own and returns an empty one.
 */
package com.velterix.customer.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velterix.common.model.Shipment;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityShipmentInfoBinding;
import com.velterix.customer.ui.base.BaseActivity;

import org.parceler.Parcels;

public class ShipmentInfoActivity extends BaseActivity {

    private ActivityShipmentInfoBinding binding;

    /**
     * A null shipment is simply left out. The extra is then absent, getParcelableExtra yields null
     * in onCreate, and the fragment gets no shipment.
     */
    public static Intent getCallingIntent(Context context, Shipment shipment) {
        Intent intent = new Intent(context, ShipmentInfoActivity.class);
        if (shipment != null) {
            intent.putExtra("shipment", Parcels.wrap(shipment));
        }
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipment_info);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(getString(R.string.shipment_info));

        Shipment shipment = Parcels.unwrap(getIntent().getParcelableExtra("shipment"));

        // A recreated activity already holds the restored fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.flContainer, ShipmentInfoFragment.newInstance(shipment));
        }
    }


    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }
}
