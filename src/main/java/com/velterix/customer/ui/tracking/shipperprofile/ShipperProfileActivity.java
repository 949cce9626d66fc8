/*
 * Shows one shipper's profile from a Shipper carried in the launching Intent and lets the user
 * phone that shipper. onCreate injects dependencies, binds the layout and wires the call button,
 * then processIntent unwraps the Parceler-wrapped shipper, gives it to the data binding and loads
 * its image twice with Picasso: once plainly as a cover and once circle-cropped as an avatar.
 * getCallingIntent writes the "shipper" extra that processIntent reads, so both must keep the same
 * key.
 */
package com.velterix.customer.ui.tracking.shipperprofile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Shipper;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.Utils;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityShipperProfileBinding;
import com.velterix.customer.ui.base.BaseActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ShipperProfileActivity extends BaseActivity implements View.OnClickListener {

  @Inject Picasso picasso;

  private ActivityShipperProfileBinding binding;
  private Shipper shipper;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before processIntent so that picasso is set when the images are loaded.
    getComponent().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_shipper_profile);
    setToolbar(binding.toolbarLayout.toolbar);
    setTitle("Thông tin shipper");

    binding.btnCall.setOnClickListener(this);

    processIntent(getIntent());
  }

  private void processIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    // Without this extra, shipper stays null and the call button does nothing.
    if (intent.hasExtra("shipper")) {
      shipper = Parcels.unwrap(intent.getParcelableExtra("shipper"));
      binding.setShipper(shipper);
      // Applies the bound shipper to the views at once instead of waiting for the next frame.
      binding.executePendingBindings();

      // A null unwrap result is guarded here so getImage is never called on null.
      String imageUrl = shipper == null ? "" : shipper.getImage();

      // The same drawable serves as the placeholder while loading and as the fallback when loading
      // fails.
      picasso
          .load(Config.getImageUrl(imageUrl))
          .placeholder(R.drawable.shipme_orange)
          .error(R.drawable.shipme_orange)
          .into(binding.ivCover);

      picasso
          .load(Config.getImageUrl(imageUrl))
          .placeholder(R.drawable.shipme_orange)
          .error(R.drawable.shipme_orange)
          .transform(new CircleTransform())
          .into(binding.ivAvatar);
    }
  }

  @Override
  protected ViewModel getViewModel() {
    return EmptyViewModel.newInstance();
  }

  public static Intent getCallingIntent(Context context, Shipper shipper) {
    Intent result = new Intent(context, ShipperProfileActivity.class);
    result.putExtra("shipper", Parcels.wrap(shipper));
    return result;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnCall:
        // Guards the case where the Intent carried no shipper.
        if (shipper != null) {
          Utils.callPhoneNumber(this, shipper.getPhone());
        }
        break;
    }
  }
}
