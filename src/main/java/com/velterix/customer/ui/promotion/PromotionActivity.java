/*
 * Shows the customer's promotion total and lets them enter a promotion code. On create it injects
 * dependencies, inflates the bound layout, wires the input button and label, then fetches the
 * customer to fill the label. A code accepted in PromotionInputDialog is sent only when non-empty.
 * Success shows a toast and repeats the customer fetch so the total refreshes; fetch errors are
 * only logged, while code errors are also shown as a toast.
 */
package com.velterix.customer.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velterix.common.model.Customer;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.PromotionCodeParam;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityPromotionBinding;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.misc.PromotionInputDialog;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class PromotionActivity extends BaseActivity implements PromotionInputDialog.OnPromotionInputListener {

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, PromotionActivity.class);
  }

  @Inject
  PromotionViewModel viewModel;
  @Inject
  ShipmeApi api;
  @Inject
  SimpleToast toast;
  private TextView tvTotalPromotion;
  private ActivityPromotionBinding binding;
  private PromotionInputDialog promotionInputDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run first: viewModel, api and toast stay null until it does, and
    // loadCustomerDetail below uses api.
    getComponent().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_promotion);
    setToolbar(binding.toolbarLayout.toolbar);
    setTitle(R.string.promotion_label);
    // findViews must come before loadCustomerDetail because the fetch's success callback writes to
    // tvTotalPromotion.
    findViews(binding.getRoot());
    loadCustomerDetail();
  }

  @Override
  protected ViewModel getViewModel() {
    return viewModel;
  }

  private void findViews(View v) {
    v.findViewById(R.id.btPromotionInput).setOnClickListener(view -> {
      showPromotionCodeDialog();
    });
    tvTotalPromotion = (TextView) v.findViewById(R.id.tvTotalPromotion);
  }

  private void showPromotionCodeDialog() {
    // The dialog is built once and reused. Because it is not cancelable, back presses and outside
    // taps don't dismiss it, so the user leaves through its own controls, which report to onAccept
    // or onCancelInput.
    if (promotionInputDialog == null) {
      promotionInputDialog = PromotionInputDialog.newInstance();
      promotionInputDialog.setCancelable(false);
      promotionInputDialog.setOnPromotionInputListener(this);
    }
    // Skipping show while the dialog is on screen keeps repeated taps from adding it to the
    // fragment manager twice.
    if (!promotionInputDialog.isVisible()) {
      promotionInputDialog.show(getSupportFragmentManager(), null);
    }
  }

  private void loadCustomerDetail() {
    api.getCustomerInfo()
      .compose(TransformerGenerator.applySchedulersIO())
      .subscribe((Customer result) -> {
        tvTotalPromotion.setText(getTextCurrency(result.getPromotionValue()));
      }, error -> {
        Timber.e(error, "Error when load customer detail");
      });
  }

  // Shows the value in thousands of the currency unit.
  private String getTextCurrency(long value) {
    // Integer division drops the remainder: 25500 gives 25 followed by the unit string, while 999,
    // zero or any negative value gives 0 and shows a bare "0" without the unit.
    long result = value / 1000L;
    return result <= 0 ? "0" : result + getString(R.string.money_thousand_unit);
  }

  @Override
  public void onAccept(String promotionCode) {
    requestPromotionCode(promotionCode);
  }

  @Override
  public void onCancelInput() {
    Util.hideKeyboard(this);
  }

  private void requestPromotionCode(String promotionCode) {
    // Null or empty codes are dropped with no request and no message.
    if (!TextUtils.isEmpty(promotionCode)) {
      sendPromotionCode(promotionCode);
    }
  }

  private void sendPromotionCode(@NonNull String promotionCode) {
    api.tryPromotionCode(new PromotionCodeParam(promotionCode))
      .compose(TransformerGenerator.applySchedulersIO())
      .subscribe((Response result) -> {
        toast.showShort(R.string.promotion_code_input_is_success);
        // Fetch again so the label shows the total after the code is applied.
        loadCustomerDetail();
      }, error -> {
        Timber.d(error, "error when check promotion");
        toast.showShort(error.getMessage());
      });
  }
}
