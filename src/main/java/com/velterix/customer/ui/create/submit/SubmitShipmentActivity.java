/*
 * Screen that lists saved shipment drafts and reacts to submission results from
 * SubmitShipmentViewModel. onCreate injects dependencies, binds the view model, registers this
 * activity as its listener and sets up the list with swipe-to-delete. Draft lists arrive through
 * updateShipmentsDraft: a non-empty list gets a fresh adapter, while an empty or null list opens
 * shipment creation, but only the first time. The flag that limits that redirect is saved in the
 * instance state, so it still holds after the activity is recreated.
 */
package com.velterix.customer.ui.create.submit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivitySubmitShipmentBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class SubmitShipmentActivity extends BaseActivity implements SubmitShipmentViewModel.Listener, ShipmentDraftAdapter.Listener {

    @Inject
    SubmitShipmentViewModel viewModel;

    @Inject
    SimpleToast toast;

    @Inject
    Picasso picasso;

    @Inject
    ConfigManager configManager;

    private ActivitySubmitShipmentBinding binding;
    /**
     * Starts true, is cleared at the first automatic redirect, and is written to and restored from
     * the saved state.
     */
    private boolean isAutoRedirectToCreateShipment = true;

    public static Intent getCallingIntent(final Context context) {
        return new Intent(context, SubmitShipmentActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_shipment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The menu action opens creation at any time, whatever the redirect flag says.
            case R.id.mniAddShipment:
                onGoToCreateShipment();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view model is used on the following lines, or viewModel
        // would still be null.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_shipment);
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
        setToolbar(binding.toolbarLayout.toolbar);
        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        initItemTouchHelperForRecycleView();
        // The flag is read back only when the key was saved, so a fresh start keeps the default of
        // true.
        if (savedInstanceState != null && savedInstanceState.containsKey("isAutoRedirectToCreateShipment")) {
            isAutoRedirectToCreateShipment = savedInstanceState.getBoolean("isAutoRedirectToCreateShipment", false);
        }
    }

    private void initItemTouchHelperForRecycleView() {
        // No drag directions are enabled, and a swipe to either side removes the row.
        final ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The adapter is looked up when the swipe happens because updateShipmentsDraft
                // replaces it with each new list.
                final RecyclerView.Adapter adapter = binding.rvContainer.getAdapter();
                if (adapter != null && adapter instanceof ShipmentDraftAdapter) {
                    ((ShipmentDraftAdapter) adapter).remove(viewHolder.getAdapterPosition());
                }
            }
        };

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvContainer);
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToCreateShipment() {
        navigator.goToShipmentInput(this, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isAutoRedirectToCreateShipment", isAutoRedirectToCreateShipment);
    }

    @Override
    public void updateShipmentsDraft(List<ShipmentInput> result) {
        // Example: the first empty result redirects and clears the flag; a later empty result
        // returns with the current adapter left as it is.
        if (result == null || result.isEmpty()) {
            if (isAutoRedirectToCreateShipment) {
                isAutoRedirectToCreateShipment = false;
                onGoToCreateShipment();
            }
            return;
        }
        // A new adapter wraps each result list, and swipes then delete from that list.
        final ShipmentDraftAdapter adapter = new ShipmentDraftAdapter(picasso, result);
        adapter.setListener(this);
        binding.rvContainer.setAdapter(adapter);
    }

    @Override
    public void onCreateShipmentsSuccess(List<Shipment> shipments) {
        // Display notification and redirect to tracking
        toast.showShort(getString(R.string.create_shipment_success));
        // Opens tracking for the first returned shipment and finishes, so going back does not
        // return to this screen.
        navigator.goToTracking(this, shipments.get(0));
        finish();
    }

    @Override
    public void onCreateShipmentFailed(Throwable error) {
        // The error's message is appended directly to the localized failure text.
        toast.showShort(getString(R.string.create_shipment_failed) + error.getMessage());
    }

    @Override
    public void onClickShipment(ShipmentInput item) {

    }
}
