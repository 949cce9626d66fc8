/*
 * Shows the customer's shipments for a date range, with a total count and a list narrowed by a
 * status spinner. onCreate wires swipe-refresh, the spinner and two date dialogs, then loads.
 * loadHistory is called on refresh, on a spinner change and once both dates are picked. It
 * requests the API with the dates of startTime and endTime, keeps the result in historyData and
 * passes it to updateUi. updateUi filters that same list in place by spinner position and installs
 * a new HistoryAdapter. The filter menu opens the "from" dialog, whose date choice opens the "to"
 * dialog; only the second choice starts a load.
 */
package com.velterix.customer.ui.history;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.velterix.common.config.Config;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.TimeUtils;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityHistoryBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import timber.log.Timber;

public class HistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    private ActivityHistoryBinding binding;
    /**
     * The default range is the seven days ending at construction time. For example, built on the
     * 10th, the start falls on the 3rd and the end on the 10th.
     */
    private LocalDateTime endTime = LocalDateTime.now();
    private LocalDateTime startTime = LocalDateTime.now().minusDays(7);
    /**
     * onDateSet tells the two dialogs apart by comparing the dialog it receives against these
     * references.
     */
    private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogFrom;
    private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogTo;
    @Inject CustomerManager customerManager;
    @Inject HistoryViewModel viewModel;
    @Inject ShipmeApi api;

    /**
     * Holds the last successful result. updateUi removes filtered-out entries from this same list,
     * so it reflects the last filter applied.
     */
    private List<Shipment> historyData = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before any code below reads api or viewModel.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(R.string.history_title);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Shows a count of zero until the first result arrives.
        binding.tvNumOfBilling.setText(getNumberShipment(0));
        binding.spState.setOnItemSelectedListener(this);
        initDatePicker();
        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider));

        if (historyData != null && !historyData.isEmpty()) {
            updateUi(historyData);
        } else {
            loadHistory();
        }
    }

    /**
     * Both dialogs open on today's date. Because they are not cancelable, back or an outside touch
     * cannot dismiss them midway through the from/to sequence.
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialogFrom = com.velterix.customer.ui.misc.DatePickerDialog.newInstance(this,
                getString(R.string.from_date),
                year,
                month,
                day,
                false);

        datePickerDialogTo = com.velterix.customer.ui.misc.DatePickerDialog.newInstance(this,
                getString(R.string.to_date),
                year,
                month,
                day,
                false);

        datePickerDialogFrom.setCancelable(false);
        datePickerDialogTo.setCancelable(false);
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The count is inserted through %d; for example, 3 yields the label followed by "3".
     */
    private String getNumberShipment(int number) {
        return String.format("Tổng số vận đơn: %d", number);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Starts the two-step range selection; the "to" dialog is shown from onDateSet.
            case R.id.mniFilter:
                datePickerDialogFrom.show(getSupportFragmentManager(), "choose_date_dialog_from");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadHistory();
    }

    /**
     * stateIndex is the spinner position. A value of 0 or below keeps every non-null item; 1 keeps
     * DELIVERED; 2 keeps CANCELLED or RETURNED; any higher position keeps all.
     */
    private boolean isValidItem(Shipment shipment, long stateIndex) {
        if (shipment == null) {
            return false;
        }

        if (stateIndex <= 0) {
            // all state
            return true;
        } else if (stateIndex == 1) {
            return shipment.getStatus() == ShipmentStatus.DELIVERED;
        } else if (stateIndex == 2) {
            return shipment.getStatus() == ShipmentStatus.CANCELLED
                    || shipment.getStatus() == ShipmentStatus.RETURNED;
        }

        return true;
    }

    private void updateUi(List<Shipment> shipments) {
        // On a null result, the previous count and adapter stay on screen; an empty one shows none.
        if (shipments == null) {
            return;
        }

        // At position 0 the loop is skipped entirely, so isValidItem is not called and null
        // entries stay in the list.
        int state = binding.spState.getSelectedItemPosition();

        if (state > 0) {
            int size = shipments.size();

            // Walks backwards so a removal never shifts an index still to be visited. For example,
            // with size 3, removing index 2 leaves indices 0 and 1 in place.
            for (int i = size - 1; i >= 0; i--) {
                if (!isValidItem(shipments.get(i), state)) {
                    // Removes from the caller's list, which is historyData, so that list must be
                    // mutable.
                    shipments.remove(i);
                }
            }
        }

        binding.tvNumOfBilling.setText(getNumberShipment(shipments.size()));
        // A fresh adapter is built on each update instead of changing the old one's data.
        HistoryAdapter adapter = new HistoryAdapter(shipments);
        adapter.setOnClickListener((view, shipment) -> navigator.goToShipmentInfo(this, shipment));
        binding.rvContainer.setAdapter(adapter);
    }

    private void loadHistory() {
        // The spinner turns on before the request; both the success and error callbacks turn it
        // off again.
        CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, true);

        // Only the calendar dates are sent, so the time of day in startTime and endTime is
        // dropped.
        LocalDate start = startTime.toLocalDate();
        LocalDate end = endTime.toLocalDate();
        api.getShipmentHistory(start, end)
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(shipments -> {
                    CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
                    historyData = shipments;
                    updateUi(historyData);
                }, throwable -> {
                    CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
                    Timber.e(throwable, "error when load history");
                });
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's months are zero-based. For example, March arrives as 2 and becomes 3 for
        // TimeUtils.
        monthOfYear += 1;

        if (dialog.equals(datePickerDialogFrom)) {
            long fromTime = TimeUtils.getTimeMilliStartFromDayMonthYear(
                    dayOfMonth,
                    monthOfYear,
                    year);

            // Clamps the start so it is never earlier than Config.getLatestTimeAvailable(); an
            // earlier picked day is replaced by that value.
            fromTime = Math.max(Config.getLatestTimeAvailable(), fromTime);

            startTime = LocalDateTime.fromDateFields(new Date(fromTime));
            datePickerDialogTo.show(getSupportFragmentManager(), "choose_date_dialog_to");
        } else {
            long toTime = TimeUtils.getTimeMilliEndFromDayMonthYear(
                    dayOfMonth,
                    monthOfYear,
                    year);

            endTime = LocalDateTime.fromDateFields(new Date(toTime));
            loadHistory();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A status change fetches again rather than refiltering historyData, because updateUi has
        // already removed entries from that list.
        loadHistory();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
