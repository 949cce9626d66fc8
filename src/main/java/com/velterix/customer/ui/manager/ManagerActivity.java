/*
 * Lists the customer's recent shipments in a pull-to-refresh RecyclerView and opens a report or
 * tracking screen for a tapped one. loadShipments fetches the history on each resume, on each
 * swipe refresh and whenever a Push arrives on the event bus. Each call cancels the previous
 * request, shows the refresh spinner, and on success replaces the adapter with one built from the
 * new list. The ManagerViewModel carries no data here and is only handed to the base class.
 */
package com.velterix.customer.ui.manager;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.gcm.Push;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.ShipmentStatusUtil;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityManagerBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import rx.Subscription;

import timber.log.Timber;

public class ManagerActivity extends BaseActivity implements ManagerAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
  public static Intent getCallingIntent(Context context) {
    return new Intent(context, ManagerActivity.class);
  }

  @Inject ManagerViewModel viewModel;
  @Inject ShipmeApi api;

  private ActivityManagerBinding binding;
  /**
   * Holds the latest in-flight history request, so a new load can cancel it before its result
   * could overwrite newer data.
   */
  private Subscription loadShipments;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before setContentView; api is first used from onResume on.
    getComponent().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_manager);
    setToolbar(binding.toolbarLayout.toolbar);
    setTitle(R.string.manager_shipment);
    binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
    binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider_smallest));
    binding.swipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading here also refreshes the list after returning from the report or tracking screens.
    loadShipments();
  }

  @Override
  protected void handlerBus(Object obj) {
    // Any Push event from the bus triggers a reload; other event types are ignored.
    if (obj instanceof Push) {
      loadShipments();
    }
  }

  private void loadShipments() {
    // Turned on before the request and off again in both callbacks, so the spinner does not stay
    // on after a failure.
    CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, true);
    if (loadShipments != null) loadShipments.unsubscribe();
    // Requests history from two days before today up to today, by the device's local date; on
    // success a new adapter replaces the old one instead of updating it in place.
    loadShipments = api.getShipmentHistory(LocalDate.now().minusDays(2), LocalDate.now())
        .compose(TransformerGenerator.applySchedulersIO())
        .subscribe((List result) -> {
          ManagerAdapter adapter = new ManagerAdapter(result);
          adapter.setOnClickListener(this);
          binding.rvContainer.setAdapter(adapter);
          CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
        }, error -> {
          // Failures are only logged; the list on screen is left as it was.
          Timber.e(error, "error when load shipment");
          CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
        });
    exec(loadShipments);
  }

  @Override
  protected ViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void onClick(View v, Shipment shipment) {
    // Complete shipments open the report; every other status opens tracking.
    if(ShipmentStatusUtil.isComplete(shipment.getStatus())) {
      navigator.goToReport(this, shipment);
    } else {
      navigator.goToTracking(this, shipment);
    }
  }

  @Override
  public void onRefresh() {
    loadShipments();
  }
}
