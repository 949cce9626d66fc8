/*
 * Shows the shipments of one trip and lets the user resubmit that trip. The trip id arrives as an
 * intent extra built by getCallingIntent. onCreate wires the layout and the submit button, and
 * each onResume either fetches the trip's shipments from the API or redraws from the cached list.
 * updateUi shows the list only when every shipment is cancelled and otherwise closes the screen.
 * The submit button calls the retry endpoint, then opens tracking and finishes.
 */
package com.velterix.customer.ui.retry;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.model.Trip;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityRetryBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RetryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRetryBinding binding;
    /**
     * Holds the result of the last successful fetch and is null until the first response arrives;
     * onResume treats a null or empty list as a reason to fetch again.
     */
    private List<Shipment> shipments;
    private long tripId;
    @Inject
    ShipmeApi api;
    @Inject
    SimpleToast toast;
    @Inject
    Picasso picasso;
    /**
     * While this stays true, every onResume reloads from the API instead of reusing shipments.
     */
    private boolean firstLoad = true;

    public static Intent getCallingIntent(final Context context, final long tripId) {
        Intent intent = new Intent(context, RetryActivity.class);
        intent.putExtra("tripId", tripId);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The -1 default makes a missing extra fail the tripId < 0 check below.
        tripId = getIntent().getLongExtra("tripId", -1);
        if (tripId < 0) {
            finish();
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_retry);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Chạy lại vận đơn");

        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider_smallest_yellow));

        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, on the first resume or after an empty response this passes true and
        // refetches; with a cached non-empty list it only rebuilds the adapter.
        loadShipments(firstLoad || shipments == null || shipments.isEmpty());
    }

    private void loadShipments(boolean forceLoad) {
        if (forceLoad) {
            loadShipments();
        } else {
            updateUi();
        }
    }

    private void updateUi() {
        // A null or empty list leaves the RecyclerView untouched, so a trip with no shipments
        // shows no rows.
        if (shipments != null && !shipments.isEmpty()) {
            // A trip can only be retried when all of its shipments are cancelled
            for (Shipment shipment : shipments) {
                if (ShipmentStatus.CANCELLED != shipment.getStatus()) {
                    Timber.i("one of shipment in list not cancelled");
                    finish();
                    return;
                }
            }
            // Each call sets a new adapter that wraps the same list object held in shipments.
            ShipmentRetryAdapter adapter = new ShipmentRetryAdapter(picasso, shipments);
            binding.rvContainer.setAdapter(adapter);
        }
    }

    private void loadShipments() {
        exec(api.getShipmentByTrip(tripId)
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(shipments -> {
                    // The response replaces the cached list before updateUi runs, so the
                    // cancellation check sees the newest data. On error only a toast is shown and
                    // the cached list is kept.
                    this.shipments = shipments;
                    updateUi();
                }, throwable -> toast.showShort("Có lỗi xảy ra, vui lòng thử lại")));
    }


    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only the submit button is registered with this listener in onCreate, so any other id is
        // ignored.
        if (vId == binding.btnSubmit.getId()) {
            retryTrips();
        }
    }

    private void retryTrips() {
        exec(api.retryTrip(tripId)
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(responseTrip -> {
                    toast.showShort("Chạy lại vận đơn thành công");
                    // Tracking opens on the first shipment of the returned trip, when it has one.
                    Trip trip = responseTrip.body();
                    if (trip != null && trip.getShipments() != null && !trip.getShipments().isEmpty()) {
                        navigator.goToTracking(this, trip.getShipments().get(0));
                    }
                    // The screen finishes whether or not tracking was opened; on error the toast
                    // shows the throwable's message and the screen stays open.
                    finish();
                }, throwable -> toast.showShort(throwable.getMessage())));
    }
}
