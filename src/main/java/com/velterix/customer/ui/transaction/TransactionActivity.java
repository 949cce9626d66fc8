/*
 * Shows the customer's shipment transactions for a date range: total fee, total price, available
 * balance, next transfer date and a tappable list of shipments. onCreate wires views and two date
 * pickers, computes the first range into startTime and endTime, and calls loadHistory, which
 * fetches the range from the api and hands the result to updateUi. The filter icon and the filter
 * menu item both open the "from" picker; choosing a date there sets startTime and opens the "to"
 * picker, whose choice sets endTime and reloads. Pull to refresh reloads with whatever range is
 * currently held.
 */
package com.velterix.customer.ui.transaction;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.velterix.common.config.Config;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.TransactionShipments;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.DateTimeFormatUtil;
import com.velterix.common.util.TimeUtils;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityTransactionBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import timber.log.Timber;

public class TransactionActivity extends BaseActivity
    implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener,
        SwipeRefreshLayout.OnRefreshListener {

  private ActivityTransactionBinding binding;
  @Inject TransactionViewModel viewModel;
  @Inject ShipmeApi api;

  @Inject CustomerManager customerManager;

  private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogFrom;
  private com.velterix.customer.ui.misc.DatePickerDialog datePickerDialogTo;

  /**
   * Both initial values are replaced in onCreate before the first load.
   */
  private LocalDate endTime = LocalDate.now();
  private LocalDate startTime = LocalDate.now().minusDays(-4);

  private TextView tvTotalPrice;
  private TextView tvTotalFee;
  private TextView tvPriceIncome;
  private TextView tvDateFrom;
  private TextView tvDateTo;
  private TextView tvDateIncome;
  private ListView lvContainer;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, TransactionActivity.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction);
    setToolbar(binding.toolbarLayout.toolbar);
    setTitle("Thống kê");

    findViews(binding.getRoot());

    // Both pickers open on today's date as read from the device calendar.
    Calendar c = Calendar.getInstance();
    int y = c.get(Calendar.YEAR);
    int m = c.get(Calendar.MONTH);
    int d = c.get(Calendar.DAY_OF_MONTH);

    datePickerDialogFrom =
        com.velterix.customer.ui.misc.DatePickerDialog.newInstance(
            this, getString(R.string.from_date), y, m, d, false);
    datePickerDialogTo =
        com.velterix.customer.ui.misc.DatePickerDialog.newInstance(
            this, getString(R.string.to_date), y, m, d, false);

    // Neither picker can be dismissed without a choice, so a started from-then-to selection runs
    // to the end.
    datePickerDialogFrom.setCancelable(false);
    datePickerDialogTo.setCancelable(false);

    // Math.max keeps whichever of the two millisecond times is later; for example, values 1000 and
    // 2000 give 2000.
    long start = Math.max(Config.getLatestTimeAvailable(), TimeUtils.getFirstTimeOfDayDiff(-4));

    // Converting to LocalDate drops the time of day, so the range is held as whole dates in the
    // default time zone.
    startTime = LocalDate.fromDateFields(new Date(start));
    endTime = LocalDate.fromDateFields(new Date(TimeUtils.getLastTimeOfDay()));

    // toDate gives the start of that date, which is enough for the day-and-month label.
    setTimeForTextView(tvDateFrom, startTime.toDate().getTime());
    setTimeForTextView(tvDateTo, endTime.toDate().getTime());

    loadHistory();
  }

  @Override
  protected ViewModel getViewModel() {
    return viewModel;
  }

  private void findViews(View v) {
    tvTotalPrice = (TextView) v.findViewById(R.id.tvTotalCod);
    tvTotalFee = (TextView) v.findViewById(R.id.tvTotalFee);
    tvPriceIncome = (TextView) v.findViewById(R.id.tvPriceIncome);
    tvDateFrom = (TextView) v.findViewById(R.id.tvDateFrom);
    tvDateTo = (TextView) v.findViewById(R.id.tvDateTo);
    tvDateIncome = (TextView) v.findViewById(R.id.tvDateIncome);

    lvContainer = (ListView) v.findViewById(R.id.lvContainer);

    v.findViewById(R.id.ivFillter).setOnClickListener(this);

    binding.swipeRefreshLayout.setOnRefreshListener(this);
  }

  private void loadHistory() {
    // The spinner is shown before the request, and both callbacks below turn it off again.
    CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, true);
    api.getShipmentTransaction(startTime, endTime)
        .compose(TransformerGenerator.applySchedulersIO())
        .subscribe(
            result -> {
              CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
              updateUi(result);
            },
            error -> {
              CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
              // On failure the views keep their previous values; the error is only logged.
              Timber.e(error, "Error when load history");
            });
  }

  private String getDateIncome(long nextCodTransferTime) {
    return DateTimeFormatUtil.longDateToStringWithoutTime(nextCodTransferTime);
  }

  private void updateUi(TransactionShipments transaction) {
    // A null result leaves every view unchanged.
    if (transaction != null) {
      tvTotalFee.setText(getTextCurrency(transaction.getTotalFee()));
      tvTotalPrice.setText(getTextCurrency(transaction.getTotalPrice()));
      tvPriceIncome.setText(getTextCurrency(transaction.getBalanceAvailable()));
      tvDateIncome.setText(getDateIncome(transaction.getNextTransferDate().toDate().getTime()));

      List<Shipment> shipments = transaction.getItems();
      // A null or empty list leaves the list view with whatever adapter it already had.
      if (shipments != null && !shipments.isEmpty()) {
        TransactionAdapter adapter =
            new TransactionAdapter(this, R.layout.item_transaction, shipments);
        // Tapping a row opens that shipment's details through the navigator.
        adapter.setListener(shipment -> navigator.goToShipmentInfo(this, shipment));
        lvContainer.setAdapter(adapter);
      }
    }
  }

  private void setTimeForTextView(TextView tv, long timeInMillis) {
    tv.setText(DateTimeFormatUtil.longDateToStringDayMonth(timeInMillis));
  }

  @Override
  public void onRefresh() {
    loadHistory();
  }

  private void chooseDate(boolean isFrom) {
    if (isFrom) {
      datePickerDialogFrom.show(getSupportFragmentManager(), "choose_date_dialog_from");
    } else {
      datePickerDialogTo.show(getSupportFragmentManager(), "choose_date_dialog_to");
    }
  }

  /**
   * Rounds to the nearest whole unit before formatting, for example 12345.6 becomes 12346, and
   * appends the currency sign.
   */
  private String getTextCurrency(double c) {
    return Utils.formatCurrency(Math.round(c)) + " đ";
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.transaction, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // Same behaviour as the filter icon: starts the from-then-to date choice.
      case R.id.mniFilter:
        chooseDate(true);
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
    // Shifts the month by one before handing it to TimeUtils, for example 2 becomes 3.
    month += 1;
    // Only the from picker matches here; any other dialog is handled as the to picker.
    if (datePickerDialog.equals(datePickerDialogFrom)) {
      startTime =
          LocalDate.fromDateFields(new Date(TimeUtils.getTimeMilliStartFromDayMonthYear(day, month, year)));
      setTimeForTextView(tvDateFrom, startTime.toDate().getTime());
      // Picking the start date does not reload; the reload waits for the end date chosen next.
      chooseDate(false);
    } else {
      // Though end-of-day milliseconds are computed, the LocalDate keeps only the date.
      endTime = LocalDate.fromDateFields(new Date(TimeUtils.getTimeMilliEndFromDayMonthYear(day, month, year)));
      setTimeForTextView(tvDateTo, endTime.toDate().getTime());
      loadHistory();
    }
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivFillter:
        chooseDate(true);
        break;
    }
  }
}
