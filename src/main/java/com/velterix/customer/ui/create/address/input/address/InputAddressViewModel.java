/*
 * Collects a sender or recipient address in bound model fields and, on done, turns it into a saved
 * Address handed to a listener. A click first looks for an identical local database row and calls
 * the API only when none exists, then saves the result off the main thread. The type picks both
 * the labels and which shipment side prefills the form, so setType should run before
 * updateFromShipmentInput.
 */
package com.velterix.customer.ui.create.address.input.address;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.location.Geocoder;
import android.view.View;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.Address_Table;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

@PerActivity
public class InputAddressViewModel extends BaseViewModel<InputAddressModel> {

  /**
   * Progress flag for the view, set true when a request starts and reset to false on both the
   * success and error paths.
   */
  public final  ObservableBoolean loading = new ObservableBoolean(false);
  private final ShipmeApi         api;
  private final SimpleToast       toast;
  private final Context           context;
  /**
   * Defaults to FROM, so labels read as sender and prefill uses the from address until setType is
   * called.
   */
  private AddressType type = AddressType.FROM;
  private Geocoder  geocoder;
  private Listener listener;

  @Inject
  public InputAddressViewModel(ShipmeApi api,
                               SimpleToast toast,
                               Context context) {
    this.api = api;
    this.toast = toast;
    this.context = context;
  }

  @Override public InputAddressModel createModel() {
    return new InputAddressModel();
  }

  /**
   * Runs lazily on subscription and matches all eight fields by exact equality, lat and lng
   * included, so any small change misses the cache. Emits null when no row matches, which the
   * caller filters out.
   */
  private Observable<Address> getAddressFromCached() {
    return Observable.fromCallable(() -> {
      Address address = new Select().from(Address.class)
          .where(Address_Table.streetName.eq(model.getStreetName().get()))
          .and(Address_Table.streetNumber.eq(model.getStreetNumber().get()))
          .and(Address_Table.district.eq(model.getDistrict().get()))
          .and(Address_Table.city.eq(model.getCity().get()))
          .and(Address_Table.name.eq(model.getName().get()))
          .and(Address_Table.phone.eq(model.getPhone().get()))
          .and(Address_Table.lat.eq(model.getLat()))
          .and(Address_Table.lng.eq(model.getLng()))
          .querySingle();
      if (address != null) {
        // A stored row may carry the other type, so it is retagged with the type this screen
        // edits.
        address.setType(type);
        Timber.i("Address from cache exist -> we no need call api to server");
      }

      return address;
    });
  }

  public void onClickDone(View v) {
    if (!model.isVerified()) {
      toast.showShort(R.string.message_input_infomation);
    } else {
      loading.set(true);
      // concat subscribes to the API call only after the cache lookup completes, and takeFirst
      // stops at the first non-null address, so a cache hit skips the network request while a null
      // miss falls through to createAddress.
      exec(Observable.concat(
          getAddressFromCached(),
          api.createAddress(new AddressParam(
              model.getStreetName().get(),
              model.getStreetNumber().get(),
              model.district.get(),
              model.city.get(),
              model.name.get(),
              model.phone.get(),
              model.lat,
              model.lng, type)))
          .takeFirst(address -> address != null)
          .compose(TransformerGenerator.applySchedulersIO())
          .flatMap(address -> saveAddress(address))
          .compose(TransformerGenerator.applySchedulersIO())
          .subscribe(result -> {
            Timber.i("create & store address success");
            loading.set(false);
            // The listener must be set before a done click finishes, since both callbacks call it
            // without a null check.
            listener.onCreateAddressSuccess(result);
          }, error -> {
            Timber.e(error, "error when load + create address");
            loading.set(false);
            listener.onCreateAddressFailed(error);
          }));

    }

  }

  /**
   * Saves on subscription and passes the same object on, so a cached address is written again too.
   */
  private Observable<Address> saveAddress(Address address) {
    return Observable.fromCallable(() -> {
      address.save();
      return address;
    });
  }

  /**
   * TO gives the recipient label; any other type, including the default FROM, gives the sender
   * label.
   */
  public String getUserLabel() {
    return type == AddressType.TO ? context.getString(R.string.recipient)
        : context.getString(R.string.sender);
  }

  public String getUserHint() {
    return type == AddressType.TO ? context.getString(R.string.recipient_name)
        : context.getString(R.string.sender_name);
  }

  //-----------------------------------------------------------------------------------------------
  // Setter & Getter
  //-----------------------------------------------------------------------------------------------
  public void setGeocoder(Geocoder geocoder) {
    this.geocoder = geocoder;
  }

  public void setType(AddressType type) {
    this.type = type;
  }

  @Override public InputAddressModel getModel() {
    return super.getModel();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * A null shipment input, or a null address on the side chosen by type, leaves the model
   * untouched.
   */
  void updateFromShipmentInput(ShipmentInput shipmentInput) {
    Address address;
    if (shipmentInput != null) {

      if (type == AddressType.TO) {
        address = shipmentInput.getAddressTo();
      } else {
        address = shipmentInput.getAddressFrom();
      }
      if (address != null) {
        updateFromAddress(address);
      }
    }
  }

  /**
   * Expects a non-null address; lat and lng are assigned directly, while the other fields go
   * through their observable set methods.
   */
  public void updateFromAddress(Address address) {
    model.streetName.set(address.getStreetName());
    model.streetNumber.set(address.getStreetNumber());
    model.district.set(address.getDistrict());
    model.phone.set(address.getPhone());
    model.city.set(address.getCity());
    model.name.set(address.getName());
    model.lat = address.getLat();
    model.lng = address.getLng();
  }

  //-----------------------------------------------------------------------------------------------
  // ~INNER 
  //-----------------------------------------------------------------------------------------------
  public interface Listener {

    void onCreateAddressSuccess(Address address);

    void onCreateAddressFailed(Throwable error);

  }
}
