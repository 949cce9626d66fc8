/*
 * Shows one shipment's progress report. The shipment passed in the arguments is drawn at once,
 * then refreshed from the API together with its log, and the log entries fill up to six fixed
 * state rows. onCreateView must run before onActivityCreated, because the latter injects
 * dependencies and draws into the binding and row list that view creation sets up. One action
 * button is chosen from the shipment's state, and clicks on it are forwarded to the host activity
 * through Listener. A rate-success bus event reloads the data.
 */
package com.velterix.customer.ui.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Address;
import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentLog;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.model.Shipper;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgShipmentReportBinding;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.ui.base.BaseFragment;
import com.velterix.customer.ui.misc.ShipmentStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReportFragment extends BaseFragment implements View.OnClickListener {

  @Inject
  SimpleToast toast;
  @Inject
  Picasso picasso;
  @Inject
  ShipmeApi api;
  private FrgShipmentReportBinding binding;
  /**
   * Holds the six state rows in screen order; updateUi puts the i-th valid log item into the i-th
   * row.
   */
  private List<ShipmentStateView> status = new ArrayList<>();
  private Shipment shipment;
  /**
   * Kept apart from shipment and reassigned on each reload, so the rate button label and its click
   * check see the latest shipper.
   */
  private Shipper shipper = null;

  public static ReportFragment newInstance(Shipment shipment) {

    Bundle args = new Bundle();
    // Stored under the key "shipment", which onActivityCreated unwraps with the same key.
    args.putParcelable("shipment", Parcels.wrap(shipment));
    ReportFragment screen = new ReportFragment();
    screen.setArguments(args);
    return screen;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.frg_shipment_report, container, false);
    findViews(binding.getRoot());
    return binding.getRoot();
  }

  private void findViews(View v) {
    ShipmentStateView ssv01 = (ShipmentStateView) v.findViewById(R.id.ssv01);
    ShipmentStateView ssv02 = (ShipmentStateView) v.findViewById(R.id.ssv02);
    ShipmentStateView ssv03 = (ShipmentStateView) v.findViewById(R.id.ssv03);
    ShipmentStateView ssv04 = (ShipmentStateView) v.findViewById(R.id.ssv04);
    ShipmentStateView ssv05 = (ShipmentStateView) v.findViewById(R.id.ssv05);
    ShipmentStateView ssv06 = (ShipmentStateView) v.findViewById(R.id.ssv06);
    binding.btnRate.setOnClickListener(this);
    binding.btnViewDetail.setOnClickListener(this);
    binding.btnRetry.setOnClickListener(this);
    // Cleared first so that a recreated view replaces the rows rather than appending a second set
    // of six.
    status.clear();
    status.add(ssv01);
    status.add(ssv02);
    status.add(ssv03);
    status.add(ssv04);
    status.add(ssv05);
    status.add(ssv06);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getComponent(CustomerComponent.class).inject(this);
    shipment = Parcels.unwrap(getArguments().getParcelable("shipment"));
    shipper = shipment.getShipper();
    // Draws the cached shipment with no log entries, so every state row stays hidden until the
    // network result arrives.
    updateUi(null);
    loadShipmentAndLog();
  }

  private void loadShipmentAndLog() {
    binding.viewLoading.setLoading(true);
    // The detail response replaces shipment and shipper before the log request is chained, so
    // updateUi in the success branch draws fresh shipment data. If either request fails, only the
    // loading view is cleared and the screen keeps its last state.
    exec(api.getShipmentDetail(shipment.getId()).subscribeOn(Schedulers.io())
        .flatMap(shipmentResponse -> {
          shipment = shipmentResponse.body();
          shipper = shipment.getShipper();
          return api.getShipmentLog(shipmentResponse.body().getId());
        })
        .compose(TransformerGenerator.applySchedulersIO())
        .subscribe(result -> {
              updateUi(result);
              binding.viewLoading.setLoading(false);
            },
            error -> {
              // Failures are only logged; the user sees no message.
              Timber.e(error, "error when get log");
              binding.viewLoading.setLoading(false);
            }
        ));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (status != null) {
      status.clear();
    }
  }

  private void showRate() {
    binding.btnRate.setVisibility(View.VISIBLE);
    binding.btnViewDetail.setVisibility(View.GONE);
    binding.btnRetry.setVisibility(View.GONE);
  }

  private void showViewDetail() {
    binding.btnRate.setVisibility(View.GONE);
    binding.btnViewDetail.setVisibility(View.VISIBLE);
    binding.btnRetry.setVisibility(View.GONE);
  }

  private void showViewRetry() {
    binding.btnRate.setVisibility(View.GONE);
    binding.btnViewDetail.setVisibility(View.GONE);
    binding.btnRetry.setVisibility(View.VISIBLE);
  }

  private String getTextButtonRate(String shipperName) {
    // A null name falls back to the literal "Shipper".
    return String.format("Đánh giá %s", shipperName == null ? "Shipper" : shipperName);
  }

  /**
   * Does nothing while shipment is null. Rows beyond the number of valid log items are hidden. For
   * example, 4 items show rows 0–3 and hide rows 4–5, and a ninth item would never appear because
   * the loop stops at the six rows.
   */
  private void updateUi(List<ShipmentLog> logs) {
    if (shipment != null) {
      int i;
      List<ItemDetail> details = getListItemDetailFromShipmentItem(logs);
      int n = status.size();
      int s = details.size();
      for (i = 0; i < n; i++) {
        ShipmentStateView v = status.get(i);
        if (i >= s) {
          v.setVisibility(View.GONE);
        } else {
          v.setVisibility(View.VISIBLE);
          ItemDetail d = details.get(i);
          v.getIvIcon().setImageResource(d.icon);
          v.getTvTitle().setText(d.status);
          v.getTvTime().setText(d.getTime());
        }
      }
      picasso.load(Config.getImageUrl(shipment.getImage()))
          .placeholder(R.drawable.no_image)
          .error(R.drawable.no_image)
          .transform(new CircleTransform())
          .fit()
          .into(binding.ivIcon);
      binding.tvAddress.setText(createAddress());
      binding.tvPrice.setText(Utils.formatCurrency(shipment.getFee()));
      binding.tvPriceIncome.setText(Utils.formatCurrency(shipment.getCod()));

      // Cancelled takes priority, so a cancelled shipment shows retry even when it has a rateable
      // shipper.
      if (ShipmentStatus.CANCELLED == shipment.getStatus()) {
        showViewRetry();
      } else if (shipper != null && shipment.isRateAble()) {
        binding.btnRate.setText(getTextButtonRate(shipper.getNameDisplay()));
        showRate();
      } else {
        showViewDetail();
      }
    }
  }

  private Spanned createAddress() {
    // Returns a fixed placeholder label when no shipment is loaded.
    if (shipment == null) return Html.fromHtml("Chưa xác định");

    Address address = shipment.getAddressTo();

    // Puts the enlarged recipient name on the first line, followed by the formatted address and
    // the phone, each on its own line.
    return Html.fromHtml("<big>"
        + address.getName()
        + "</big><br/>"
        + Util.formatString(address.getFormattedAddress())
        + "<br/>"
        + Util.formatString(address.getPhone()));
  }

  private List<ItemDetail> getListItemDetailFromShipmentItem(List<ShipmentLog> logs) {
    List<ItemDetail> result = new ArrayList<>();
    // Null logs count as empty. Entries with invalid behaviour are dropped, so result indices can
    // differ from log indices.
    for (ShipmentLog log : logs == null ? new ArrayList<ShipmentLog>() : logs) {
      ItemDetail item = ItemDetail.fromShipmentLog(getContext(), log);
      if (item != null) {
        result.add(item);
      }
    }
    return result;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == binding.btnRate.getId()) {
      // Without a shipper, shows a toast instead of opening the rating screen.
      if (shipper == null) {
        toast.showShort("Vận đơn chưa được assign cho shipper");
      } else {
        ((Listener) getActivity()).onGoToRate(shipment);
      }
    } else if (id == binding.btnViewDetail.getId()) {
      if (shipment != null) {
        ((Listener) getActivity()).onGoToShipmentInfo(shipment);
      }
    } else if (id == binding.btnRetry.getId()) {
      ((Listener) getActivity()).onRetryTrip(shipment.getTripId());
    }
  }

  @Override protected ViewModel getViewModel() {
    return EmptyViewModel.newInstance();
  }

  @Override
  protected void handlerBus(@NonNull Object obj) {
    super.handlerBus(obj);
    if (obj instanceof Events.RateSuccessEvent) {
      // Switches to the details button at once, then reloads so that the button state comes from
      // the server's new data.
      showViewDetail();
      loadShipmentAndLog();
    }
  }

  public interface Listener {
    void onGoToRate(Shipment shipment);

    void onGoToShipmentInfo(Shipment shipment);

    void onRetryTrip(long tripId);
  }

  public static class ItemDetail {
    /**
     * Formats only hours and minutes, so entries on different days with the same clock time look
     * identical.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("HH:mm");
    public int icon;
    public String status;
    public long time;

    @Nullable public static ItemDetail fromShipmentLog(@NonNull Context context,
        @NonNull ShipmentLog log) {
      ItemDetail item = new ItemDetail();

      ShipmentLog.ShipmentBehaviour behaviour = log.getBehaviour();
      // Returns null for an invalid behaviour; getListItemDetailFromShipmentItem skips such
      // entries.
      if (!behaviour.isValid()) {
        return null;
      }
      item.icon = behaviour.getIcon();
      item.status = context.getString(behaviour.getStatus());
      // Stored as epoch milliseconds, which getTime turns back into a Date.
      item.time = log.getUpdatedAt().toDate().getTime();

      return item;
    }

    public String getTime() {
      return SIMPLE_DATE_FORMAT.format(new Date(time));
    }
  }
}
