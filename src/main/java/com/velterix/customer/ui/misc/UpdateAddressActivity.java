/*
 * Lets the customer set their default FROM address by searching for a place, moving a map, and
 * completing a small form, then saves it on the server. Autocomplete selections, map camera moves
 * and clearing the search field all replace the shared `address` field and refresh the form.
 * Camera moves reverse-geocode the new map centre off the main thread. Submitting validates the
 * form, copies the house number, district and city into `address`, and posts it with a name and
 * phone taken from the form or the current customer. On success the new address is stored as the
 * default in ConfigManager and returned to the caller with RESULT_OK under the "address" extra.
 */
package com.velterix.customer.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.velterix.common.config.Config;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.AddressParam;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.common.view.CrossAutoCompleteTextView;
import com.velterix.common.view.PlaceAutoCompleteTextView;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityUpdateAddressBinding;
import com.velterix.customer.ui.base.BaseGoogleApiClientActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The activity registers itself as the listener for the autocomplete field, the map, clicks and
 * the field's clear action, so every callback reads and replaces the same `address` and views.
 */
public class UpdateAddressActivity extends BaseGoogleApiClientActivity implements PlaceAutoCompleteTextView.Listener,
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, View.OnClickListener, GoogleMap.OnCameraChangeListener, CrossAutoCompleteTextView.OnClearTextListener{


    private ActivityUpdateAddressBinding binding;

    private TextView tvAddressInfo;
    private EditText etHourseInfo;
    private EditText etDistricts;
    private EditText etCity;

    /**
     * When true, the name and phone fields are shown and their contents are sent; when false they
     * stay hidden and the current customer's name and phone are sent instead.
     */
    private boolean isUpdateNamePhone = false;

    /**
     * The address being edited. Each autocomplete selection, geocoded camera move or clear
     * replaces it, and updateAddressFromUi fills in the typed fields just before sending. It is
     * null until one of these runs.
     */
    private Address address = null;

    /**
     * Null until the map fragment's async callback reaches loadMap; until then moveMapToLocation
     * cannot move the camera.
     */
    private GoogleMap mGoogleMap;

    private SupportMapFragment mapFragment;

    /**
     * Created in onCreate with the vi_VN locale, so reverse-geocoded names come back in that
     * locale; getAddressFromLocation reports an error while it is null.
     */
    private android.location.Geocoder geocoder;

    public static Intent getCallingIntent(Context context) {
        // Defaults to the mode where the name and phone fields are hidden.
        return getCallingIntent(context, false);
    }

    public static Intent getCallingIntent(Context context, boolean updateNamePhone) {
        Intent intent = new Intent(context, UpdateAddressActivity.class);
        // The key must match the one processIntent reads.
        intent.putExtra("isUpdateNamePhone", updateNamePhone);
        return intent;
    }

    /**
     * This and the other injected fields stay null until getComponent().inject runs in onCreate.
     */
    @Inject
    ShipmeApi api;

    @Inject
    ConfigManager configManager;

    @Inject
    CustomerManager customerManager;

    @Inject
    SimpleToast toast;

    @Inject
    GoogleMapApi mapApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before any view or network work, so api, toast and the managers are set
        // before the callbacks use them.
        getComponent().inject(this);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_update_address);

        // processIntent changes field visibility through the binding, so it has to run after
        // setContentView.
        processIntent(getIntent());

        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Địa chỉ");
        // findViews also starts the async map setup, so map callbacks can only arrive after this
        // point.
        findViews(binding.getRoot());

        // Place suggestions go through the client built in onCreateGoogleApiClient, which carries
        // the Places geo data API.
        binding.autAddress.setGoogleApiClient(getGoogleApiClient());
        binding.autAddress.setListener(this);

        binding.autAddress.setOnClearTextListener(this);

        geocoder = new Geocoder(this, new Locale("vi", "VN"));
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.hideKeyboard(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        if (intent != null) {
            // The stored mode is overwritten only when the extra is present, so an intent from
            // onNewIntent without it keeps the previous mode.
            if (intent.hasExtra("isUpdateNamePhone")) {
                isUpdateNamePhone = intent.getBooleanExtra("isUpdateNamePhone", false);
            }
            binding.tipUsername.setVisibility(isUpdateNamePhone ? View.VISIBLE : View.GONE);
            binding.tipPhone.setVisibility(isUpdateNamePhone ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected GoogleApiClient onCreateGoogleApiClient(Context context) {
        // The client connects only the Places geo data API, which the autocomplete field needs,
        // and reports connection events to this activity.
        return new GoogleApiClient.Builder(context)
                .addApi(Places.GEO_DATA_API)
                .addConnectionCallbacks(this)
                .build();
    }

    /**
     * Sets up the mGoogleMap if it is not already instantiated.
     */
    protected void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mapFragment == null) {
            // Try to obtain the map from the SupportMapFragment.
            mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            if (mapFragment != null) {
                // If the layout has no map fragment, mapFragment stays null, no map callbacks are
                // registered, and a later call to this method tries again.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        loadMap(googleMap);
                    }
                });
            }
        }
    }

    protected void loadMap(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Check if we were successful in obtaining the map.
        if (mGoogleMap != null) {
            // The mGoogleMap is now ready.
            mGoogleMap.setOnMyLocationButtonClickListener(this);
            mGoogleMap.setOnMarkerClickListener(this);
            mGoogleMap.setOnMapClickListener(this);
            // The camera listener drives reverse geocoding: every camera change, including those
            // made by moveMapToLocation, leads to onCameraChange.
            mGoogleMap.setOnCameraChangeListener(this);
        }
    }

    private void moveMapToLocation(Address address) {
        LatLng p = address.getLatLng();

        Timber.i("start move camera to new positon: "+p.toString());

        if (mGoogleMap == null) {
            Timber.i("Google map is null => need wait for google map");
        } else {
            Timber.i("Now post handler for move map");
            Timber.i("Move map");
            // Only the centre changes; the zoom level stays as it was.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(p.latitude, p.longitude)));
        }
    }

    /**
     * A null address is replaced by an empty one, so the form is cleared rather than left
     * unchanged. Focus then moves to the house number field for editing.
     */
    private void updateDataDisplay(Address address) {
        if (address == null) {
            address = new Address();
        }
        binding.autAddress.setTextWithoutChange(address.getStreetName());
        etHourseInfo.setText(Util.formatString(address.getStreetNumber()));
        etDistricts.setText(Util.formatString(address.getDistrict()));
        etCity.setText(Util.formatString(address.getCity()));

        etHourseInfo.requestFocus();
    }

    private void findViews(View view) {
        // Suggestions start after a single typed character.
        binding.autAddress.setThreshold(1);
        binding.autAddress.setHint(R.string.route_name);

        setUpMapIfNeeded();


        tvAddressInfo = (TextView) view.findViewById(R.id.tvAddressInfo);

        etHourseInfo = (EditText) view.findViewById(R.id.etHouseInfo);
        etDistricts = (EditText) view.findViewById(R.id.etDistricts);
        etCity = (EditText) view.findViewById(R.id.etCity);

        // Tapping the address info view submits the form exactly like the done menu item.
        tvAddressInfo.setOnClickListener(this);
    }

    /**
     * The order matters: validation must pass before the form is copied into address, and address
     * must be complete before it is sent.
     */
    private void performDone() {
        if (checkInputValid()) {
            updateAddressFromUi();
            performUpdateAddress();
        }
    }

    private void performUpdateAddress() {
        // Name and phone come from the visible form fields in name/phone mode, otherwise from the
        // current customer.
        String username = "";
        if (isUpdateNamePhone) {
            username = binding.etUsername.getText().toString();
        } else {
            username = customerManager.get().getNameDisplay();
        }

        String phone = "";
        if (isUpdateNamePhone) {
            phone = binding.etPhone.getText().toString();
        } else {
            phone = customerManager.get().getPhone();
        }

        // Only values typed into the form are checked for emptiness; values taken from the
        // customer are sent as they are.
        if (isUpdateNamePhone) {
            if (TextUtils.isEmpty(username)) {
                toast.showShort("Tên không được để trống");
                binding.etUsername.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast.showShort("Số điện thoại không được để trống");
                binding.etPhone.requestFocus();
                return;
            }
        }



        // The street name and coordinates come from the last autocomplete selection or geocoded
        // result, while the house number, district and city come from the edited fields. The
        // address is sent as type FROM.
        exec(api.createDefaultAddress(
                new AddressParam(address.getStreetName(), address.getStreetNumber(), address.getDistrict(),
                        address.getCity(), username, phone, address.getLat(),
                        address.getLng(), AddressType.FROM))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(new Action1() {
                               @Override
                               public void call(Object o) {
                                   Address addressNew = (Address) o;
                                   // The server's copy becomes the stored default, and that same
                                   // object is returned to the caller before the screen closes.
                                   configManager.setDefaultFromAddress(addressNew);

                                   toast.showShort("Cập nhật địa chỉ thành công");
                                   Intent data = new Intent();
                                   data.putExtra("address", Parcels.wrap(addressNew));
                                   setResult(Activity.RESULT_OK, data);
                                   finish();
                               }
                           },
                        new Action1() {
                            @Override
                            public void call(Object o) {
                                // On failure the screen stays open with the form intact, so the
                                // user can submit again.
                                Throwable throwable = (Throwable) o;
                                toast.showShort("Cập nhật địa chỉ thất bại");
                                Timber.d(throwable, "error when update address");
                            }
                        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.update_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume = false;
        switch (item.getItemId()) {
            case R.id.mniDone:
                performDone();
                consume = true;
                break;
            default:
                // Other items, such as the toolbar's home button, fall through to the base class.
                consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    /**
     * Fields are checked in order: house number, district, city. Trimming makes whitespace-only
     * input count as empty, and only the first empty field gets focus and a toast.
     */
    private boolean checkInputValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(etHourseInfo.getText().toString().trim())) {
            etHourseInfo.requestFocus();
            toast.showShort("Vui lòng nhập số nhà");
        } else if (TextUtils.isEmpty(etDistricts.getText().toString().trim())) {
            etDistricts.requestFocus();
            toast.showShort("Vui lòng nhập tên quận/huyện");
        } else if (TextUtils.isEmpty(etCity.getText().toString().trim())) {
            etCity.requestFocus();
            toast.showShort("Vui lòng nhập tên thành phố");
        } else {
            isValid = true;
        }

        return isValid;
    }

    private void updateAddressFromUi() {
        if (address == null) {
            address = new Address();
        }
        // Values are stored as typed, without the trimming used during validation.
        address.setStreetNumber(etHourseInfo.getText().toString());
        address.setDistrict(etDistricts.getText().toString());
        address.setCity(etCity.getText().toString());
    }

    /**
     * Builds the app's Address from a geocoder result. Example: feature "12", thoroughfare "Main
     * St", sub-locality "North Ward" give street number "12" and street name "Main St, North
     * Ward". If the thoroughfare equals the feature name it is left out, giving just "North Ward".
     */
    private Address createAddressFromGeoResult(@NonNull android.location.Address add) {
        Timber.i("Address is: "+add.toString());

        Address address = new Address();

        address.setPhone(add.getPhone());
        // Name is set to empty because a geocoder result carries no name.
        address.setName("");

        //set street number
        if (add.getFeatureName() != null && !Config.GOOGLE_HIDE_WORDS.contains(add.getFeatureName().trim().toLowerCase())) {
            address.setStreetNumber(Util.formatString(add.getFeatureName()));
        }

        StringBuilder streetName = new StringBuilder();

        boolean isAddComma = false;
        String lastStreetName = "";
        if (!TextUtils.isEmpty(add.getThoroughfare()) &&
                !add.getThoroughfare().equalsIgnoreCase(add.getFeatureName())) {
            streetName.append(add.getThoroughfare());
            isAddComma = true;

            lastStreetName = add.getThoroughfare();
        }

        if (!TextUtils.isEmpty(add.getSubLocality())) {
            // A sub-locality that repeats the thoroughfare just added is skipped so the name does
            // not repeat. The comma is added only when a thoroughfare came first.
            if (!add.getSubLocality().equals(lastStreetName)) {
                if (isAddComma)
                    streetName.append(", ");
                streetName.append(add.getSubLocality());
            } else {
                Timber.i("exist sublocality but same with previous name => not add to street: "+ lastStreetName);
            }
        }

        address.setStreetName(streetName.toString());

        // District comes from the sub-admin area and city from the admin area of the result.
        address.setDistrict(add.getSubAdminArea());

        address.setCity(add.getAdminArea());

        address.setLat(add.getLatitude());
        address.setLng(add.getLongitude());

        return address;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Each camera stop replaces address and overwrites the form fields, so text typed before
        // moving the map is lost. Errors are only logged and leave the form as it was.
        exec(getAddressFromLocation(cameraPosition.target.latitude, cameraPosition.target.longitude)
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<android.location.Address>() {
                    @Override
                    public void call(android.location.Address address) {
                        UpdateAddressActivity.this.address = createAddressFromGeoResult(address);
                        updateDataDisplay(UpdateAddressActivity.this.address);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error when update address");
                    }
                }));
    }

    /**
     * Asks the geocoder for up to three results, sorts them nearest first, and emits the first one
     * whose feature name is non-null and not in GOOGLE_HIDE_WORDS. If none qualifies, it emits the
     * nearest one.
     */
    private Observable<android.location.Address> getAddressFromLocation(
            final double lat, final double lng) {
        return Observable.create(new Observable.OnSubscribe<android.location.Address>() {
            @Override
            public void call(Subscriber<? super android.location.Address> subscriber) {
                if (geocoder != null && android.location.Geocoder.isPresent()) {
                    try {
                        List<android.location.Address> adds = geocoder.getFromLocation(lat, lng, 3);

                        Utils.sortListAddressNearBy(adds, new LatLng(lat, lng));

                        // An empty result list makes get(0) throw, and the catch below turns that
                        // into onError.
                        android.location.Address result = adds.get(0);

                        for (android.location.Address geoAddress : adds) {
                            Timber.i("Result from address: "+geoAddress.toString());
                            //check current add is valid
                            if (geoAddress.getFeatureName() != null && !Config.GOOGLE_HIDE_WORDS.contains(geoAddress.getFeatureName().trim().toLowerCase())) {
                                result = geoAddress;
                                break;
                            }
                        }
                        subscriber.onNext(result);
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                } else {
                    // Reached when the geocoder is null or the platform has no geocoder service;
                    // subscribers get an error rather than an address.
                    subscriber.onError(new Throwable("Geocoder not init"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the address info view is wired to this listener, in findViews.
        if (v.getId() == R.id.tvAddressInfo) {
            performDone();
        }
    }

    @Override
    public void onStartProcessing() {

    }

    @Override
    public void onFinishProcessing() {

    }

    @Override
    public void onFetchAddressDetailError(Throwable throwable) {

    }

    /**
     * The selected suggestion fills the form and is kept as the address to send. Once the map is
     * ready, the camera move then triggers onCameraChange, which replaces it with the geocoded
     * address of the new centre.
     */
    @Override
    public void onSelectAddress(Address address) {
        this.address = address;
        moveMapToLocation(address);
        updateDataDisplay(address);
    }

    @Override
    protected ViewModel getViewModel() {
        // The screen keeps its state in its own fields, so an empty view model is enough.
        return EmptyViewModel.newInstance();
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map apply its default behaviour, centring on the device
        // location, which then triggers onCameraChange.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void beforeClear(EditText editText) {

    }

    @Override
    public void afterClear(EditText editText) {
        // Clearing the search field discards the whole address and empties the house number,
        // district and city fields as well.
        this.address = new Address();
        updateDataDisplay(this.address);
    }
}
