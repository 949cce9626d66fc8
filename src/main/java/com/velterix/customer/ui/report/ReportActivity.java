/*
 * Hosts the report flow for one shipment passed in the launching intent. On first creation it
 * places ReportFragment in the container. When that fragment asks, the activity adds the
 * shipment-info or rate fragment on top. A retry request hands off to the retry screen and closes
 * this one. A successful rating is broadcast on the bus as a RateSuccessEvent, so any bus
 * subscriber can react.
 */
package com.velterix.customer.ui.report;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityReportBinding;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.misc.ShipmentInfoFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ReportActivity extends BaseActivity implements ReportFragment.Listener, RateFragment.Listener {

    @Inject
    ReportViewModel viewModel;
    private ActivityReportBinding binding;

    public static Intent getCallingIntent(Context context, Shipment shipment) {
        Intent intent = new Intent(context, ReportActivity.class);
        // The "shipment" key must match the one read in onCreate.
        intent.putExtra("shipment", Parcels.wrap(shipment));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);

        setToolbar(binding.toolbarLayout.toolbar);

        Shipment shipment = Parcels.unwrap(getIntent().getParcelableExtra("shipment"));

        // After the activity is recreated, the fragment manager restores the tagged fragment
        // itself. Checking the tag first avoids stacking a second ReportFragment on top of it.
        if (getSupportFragmentManager().findFragmentByTag("frg_report") == null) {
            // Because the first fragment is also on the back stack, pressing back from it pops it
            // before the activity closes.
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, ReportFragment.newInstance(shipment),
                    "frg_report").addToBackStack(ReportFragment.class.getName()).commit();
        }
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToShipmentInfo(Shipment shipment) {
        addFragment(R.id.flContainer, ShipmentInfoFragment.newInstance(shipment));
    }

    @Override
    public void onGoToRate(Shipment shipment) {
        addFragment(R.id.flContainer, RateFragment.newInstance(shipment));
    }

    @Override
    public void onRetryTrip(long tripId) {
        // Navigation comes first, then finish() drops this screen so back from the retry screen
        // does not return here.
        navigator.goToRetry(this, tripId);
        finish();
    }

    @Override
    public void onRateSuccess() {
        // RateFragment pops itself after this call; the event tells other bus subscribers that the
        // shipment was rated.
        bus().send(new Events.RateSuccessEvent());
    }
}
