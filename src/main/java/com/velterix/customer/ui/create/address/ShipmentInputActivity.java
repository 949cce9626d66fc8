/*
 * Lets the user pick a pickup and a drop-off address for a shipment and shows both as markers on a
 * Google map. Once the camera has visited them, it requests a fee calculation and a route. The
 * ShipmentInput comes from saved state or the launch intent, gets a default pickup from
 * ConfigManager, and is updated as address pickers return or the view model reports a fee option.
 * Map work starts only after getMapAsync delivers the map and a location permission is granted.
 * loadMap then queues the model's addresses, and autoMoveLocation turns that queue into markers
 * and camera animations before asking for fees and directions.
 */
package com.velterix.customer.ui.create.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.FeeOption;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityShipmentInputBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class ShipmentInputActivity extends BaseActivity implements ShipmentInputViewModel.Listener {
    /**
     * Request codes passed to the address picker; onActivityResult uses them to tell whether a
     * returned address is the pickup or the drop-off.
     */
    private static final int REQUEST_ADDRESS_FROM = 21;
    private static final int REQUEST_ADDRESS_TO = 22;

    private static final int TIME_ANIMATION_CAMERA = 686;
    /**
     * Markers are kept so that placing an address again removes its old marker instead of stacking
     * a new one on top.
     */
    private Marker markerFrom;
    private Marker markerTo;

    @Inject
    ShipmentInputViewModel viewModel;

    private ActivityShipmentInputBinding binding;

    private ShipmentInput shipmentInput;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    /**
     * Addresses waiting to be marked and focused on; restoreStateIfNeed fills it and
     * autoMoveLocation empties it.
     */
    private Queue<Address> listLocations = new LinkedList<>();

    @Inject
    SharedPreferences pref;

    @Default
    @Inject
    Gson gson;

    @Inject
    ConfigManager configManager;

    /**
     * The shipment is wrapped with Parceler under "shipment", which processIntent reads back; with
     * a null shipment no extra is added and the activity starts from an empty ShipmentInput.
     */
    public static Intent getCallingIntent(Context context, ShipmentInput shipmentInput) {
        Intent intent = new Intent(context, ShipmentInputActivity.class);
        if (shipmentInput != null) {
            intent.putExtra("shipment", Parcels.wrap(shipmentInput));
        }
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // googleMap is null until the getMapAsync callback runs, and that callback loads the map
        // itself; on later resumes, such as after the address picker, this redraws markers from
        // the updated model.
        if (googleMap != null) {
            loadMap(googleMap);
        }
    }


    private void restoreStateIfNeed() {
        Address addressFrom = viewModel.getModel().addressFrom;
        Address addressTo = viewModel.getModel().addressTo;

        // Clearing first means each reload queues at most the pickup and then the drop-off, in
        // that order.
        listLocations.clear();

        if (addressFrom != null) {
            listLocations.add(addressFrom);
        }
        if (addressTo != null) {
            listLocations.add(addressTo);
        }
        autoMoveLocation();
    }

    //follow addresses in queue to build animations
    private synchronized void autoMoveLocation() {
        // Without a map nothing can be drawn, so queued addresses stay queued.
        if (googleMap == null) {
            return;
        }
        // An empty queue means every address has been shown, so fees and the route are requested
        // here.
        if (listLocations.isEmpty()) {
            // don't have new location
            viewModel.calFeeOption();
            checkAndAutoBuildDirection();
            return;
        }
        // there are some location waiting to focus on
        while (listLocations.size() > 0) {
            final Address address = listLocations.poll();
            if (AddressType.FROM.equals(address.getType())) {
                if (markerFrom != null) {
                    markerFrom.remove();
                }
                markerFrom = googleMap.addMarker(new MarkerOptions()
                        .position(address.getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_position))
                        .title("From: " + address.getFormattedAddress()));
            } else {
                if (markerTo != null) {
                    markerTo.remove();
                }
                markerTo = googleMap.addMarker(new MarkerOptions()
                        .position(address.getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.finish_position))
                        .title("To: " + address.getFormattedAddress()));
            }
            // auto move to this location
            Timber.i("animation camera");
            // Both callbacks re-enter this method, so the empty-queue branch runs once the camera
            // is done.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(address.getLatLng(), 14), TIME_ANIMATION_CAMERA, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // continue to find next location
                    autoMoveLocation();
                }

                @Override
                public void onCancel() {
                    Timber.i("Canceled when move to location: " + address.toString());
                    // continue to find next location
                    autoMoveLocation();
                }
            });
        }
    }

    private void checkAndAutoBuildDirection() {
        // has 2 location, auto build draw rule
        if (!viewModel.getModel().isNeedBuildDirection()) {
            // do nothing
            Timber.i("add from && to equal null -> do nothing");
            return;
        }
        // have address from and to, request build direction_data
        Timber.i("request direction to draw");
        // Route building needs the map's pixel size; if the fragment has no view yet, a 100 by 100
        // area is used instead.
        View v = mapFragment.getView();
        int width = v == null ? 100 : v.getWidth();
        int height = v == null ? 100 : v.getHeight();
        viewModel.buildDirection(googleMap, width, height);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        // Saved state, stored under "shipmentInput", wins over the launch intent's "shipment"
        // extra; either path leaves shipmentInput non-null.
        if (savedInstanceState != null && savedInstanceState.containsKey("shipmentInput")) {
            this.shipmentInput = Parcels.unwrap(savedInstanceState.getParcelable("shipmentInput"));
            ensureShipmentInputNotNull();
        } else {
            this.processIntent(getIntent());
        }

        // restore
        if (viewModel.getModel().addressFrom == null) {
            // With no pickup yet, the pickup remembered by ConfigManager is used and copied into
            // the shipment as well, keeping the model and the shipment in step.
            viewModel.getModel().addressFrom = configManager.getDefaultFromAddress();
            shipmentInput.setAddressFrom(viewModel.getModel().addressFrom);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipment_input);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Nhập địa chỉ");
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
        viewModel.notifyChange();

        setUpMapIfNeeded();
    }

    private void processIntent(Intent intent) {
        // A missing or unreadable extra is only logged; ensureShipmentInputNotNull then supplies
        // an empty ShipmentInput.
        try {
            this.shipmentInput = Parcels.unwrap(intent.getParcelableExtra("shipment"));
        } catch (Exception e) {
            Timber.e(e, "error when parse shipment from intent");
        }
        ensureShipmentInputNotNull();
    }

    private void ensureShipmentInputNotNull() {
        if (shipmentInput == null) {
            this.shipmentInput = new ShipmentInput();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (shipmentInput != null) {
            savedInstanceState.putParcelable("shipmentInput", Parcels.wrap(shipmentInput));
        }
    }

    /**
     * Obtains the map from the {@link SupportMapFragment} once and loads it when it is ready.
     */
    protected void setUpMapIfNeeded() {
        // mapFragment is looked up once; if the layout has no such fragment it stays null and a
        // later call tries again.
        if (mapFragment == null) {
            // Try to obtain the map from the SupportMapFragment.
            mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            if (mapFragment != null) {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        ShipmentInputActivity.this.googleMap = googleMap;
                        loadMap(googleMap);
                    }
                });
            }
        }
    }

    private synchronized void loadMap(GoogleMap googleMap) {
        // Markers are restored only with fine or coarse location permission; without either, the
        // map stays empty and no fee or route is requested from here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            restoreStateIfNeed();
        }
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToInputAddressFrom() {
        navigator.goToInputAddress(this, null, true, REQUEST_ADDRESS_FROM);
    }

    @Override
    public void onGoToInputAddressTo() {
        navigator.goToInputAddress(this, null, false, REQUEST_ADDRESS_TO);
    }

    @Override
    public void onGoToInputExtra() {
        // Distance is copied from the view model just before leaving, so the next screen gets the
        // latest route distance.
        shipmentInput.setDistance(viewModel.getDistance());
        navigator.goToInputExtra(this, shipmentInput);
    }

    @Override
    public void onUpdateFeeOption(FeeOption feeOption) {
        // update shipment input with new fee option
        shipmentInput.setFeeOption(feeOption);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Timber.i("Result is not ok");
            return;
        }
        Address result = null;
        try {
            Timber.i("try parse address from parcel");
            result = Parcels.unwrap(data.getParcelableExtra("address"));
        } catch (Exception ex) {
            Timber.e(ex, "error when parse address from intent");
        }
        if (result != null) {
            Timber.i("address not null so update from/to depended requestcode %d", requestCode);
            if (requestCode == REQUEST_ADDRESS_FROM) {
                // update from address
                configManager.setDefaultFromAddress(result);
                viewModel.getModel().addressFrom = result;
                shipmentInput.setAddressFrom(result);
                // notifyChange refreshes the bound views; the markers follow in onResume, which
                // runs after this result is delivered.
                viewModel.notifyChange();
            } else if (requestCode == REQUEST_ADDRESS_TO) {
                // update to address
                viewModel.getModel().addressTo = result;
                shipmentInput.setAddressTo(result);
                viewModel.notifyChange();
            }
        }
    }
}
