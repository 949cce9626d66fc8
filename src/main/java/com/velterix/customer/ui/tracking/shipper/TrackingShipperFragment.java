/*
 * Shows live tracking for one shipment: a map with pickup and drop-off markers, the route line and
 * a moving shipper marker, plus a sliding panel with the status, the shipper's avatar and a cancel
 * button. The shipment comes in through the fragment arguments. Its detail is reloaded from the
 * API when the map becomes ready, on later resumes and on push messages for the same shipment id.
 * Each reload re-renders through updateUi, which requests directions (these redraw the route and
 * the from/to markers) and refreshes the shipper marker. Location events from the bus move the
 * shipper marker without a reload. The screen closes and opens the report once the status stops
 * being trackable.
 */
package com.velterix.customer.ui.tracking.shipper;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Address;
import com.velterix.common.model.Direction;
import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.model.Shipper;
import com.velterix.common.model.gcm.Push;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.Reason;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Utils;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.common.view.transform.ShipperTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgTrackingShipperBinding;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Acts as its own map-ready callback and as the cancel button's click listener, so onMapReady and
 * onClick are entry points alongside the lifecycle methods.
 */
public class TrackingShipperFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener {


    /**
     * Set in onCreateView and used by every later view update, including the map lifecycle
     * forwarding.
     */
    private FrgTrackingShipperBinding binding;
    /**
     * Starts from the arguments and is replaced wholesale by each detail load with a non-null
     * body. Location events instead update its shipper in place.
     */
    private Shipment shipment;

    /**
     * Connected in onResume and closed in onPause, so it is only open while the screen is in the
     * foreground.
     */
    @Inject
    ShipperSocket shipperSocket;
    @Inject
    Picasso picasso;
    @Inject
    ShipmeApi api;
    @Inject
    SimpleToast toast;
    @Inject
    GoogleMapApi mapApi;

    /**
     * Only the detail request is kept here so a new load can cancel the one still running; other
     * requests go through exec without being tracked.
     */
    private Subscription loadShipmentDetailSubscription;

    // Marker
    private Marker markerFrom, markerTo, markerShipper;
    // polylines of the drawn direction
    private final List<Polyline> mPolylines = new ArrayList<>();
    /**
     * Null until onMapReady. onResume checks it so a load never runs before the map exists;
     * onMapReady does the first load instead.
     */
    private GoogleMap googleMap;


    /**
     * The shipment is wrapped with Parceler under the key "shipment", the same key onCreateView
     * reads back.
     */
    public static TrackingShipperFragment newInstance(Shipment shipment) {

        Bundle args = new Bundle();
        args.putParcelable("shipment", Parcels.wrap(shipment));
        TrackingShipperFragment fragment = new TrackingShipperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs first so the injected fields are set before any listener or map callback
        // can use them.
        getComponent(CustomerComponent.class).inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.frg_tracking_shipper, container, false);
        // Unwraps the Parceler wrapper stored by newInstance.
        shipment = Parcels.unwrap(getArguments().getParcelable("shipment"));
        if (shipment == null) {
            getActivity().finish();
        }

        // map must keep event of fragment
        binding.mvMap.onCreate(savedInstanceState);

        // cancel shipment
        binding.llShipmentInfo.btnCancelShipment.setOnClickListener(this);

        // onMapReady fires later, and that callback performs the first UI update and detail load.
        binding.mvMap.getMapAsync(this);

        // default to show expand panel
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs its state saved along with the fragment's so it can restore the camera and
        // map.
        binding.mvMap.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // map must keep event of fragment
        binding.mvMap.onPause();
        // disconnect socket when app go to background
        shipperSocket.closeSocket();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with closeSocket in onPause, so the socket reconnects every time the screen
        // returns to the foreground.
        shipperSocket.autoConnect();
        // map must keep event of fragment
        binding.mvMap.onResume();
        // reload detail once the map is ready
        if (googleMap != null) {
            // Refreshes the shipment when returning to the screen, since pushes may have been
            // missed while paused.
            loadDetail();
        }
    }

    @Override
    public void onLowMemory() {
        // map must keep event of fragment
        binding.mvMap.onLowMemory();
        // The map is told first, then the fragment, mirroring the order used in onDestroy.
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // map must keep event of fragment
        binding.mvMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected ViewModel getViewModel() {
        // The screen keeps its state in fields rather than in a view model, so an empty one is
        // supplied.
        return new EmptyViewModel();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before updateUi because route and marker drawing both add to this map.
        this.googleMap = googleMap;

        // setting ui map
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);

        // update ui
        updateUi();

        // load detail shipment
        loadDetail();
    }

    @Override
    protected void handlerBus(@NonNull Object obj) {
        // Other bus object types are only logged.
        Timber.i("received object bus: %s", obj.toString());
        if (obj instanceof Push) {
            Push push = ((Push) obj);

            // Only pushes carrying this shipment's id trigger a reload; pushes without data or for
            // other shipments are ignored.
            if (shipment != null && push.data != null && push.data.shipmentId == shipment.getId()) {
                loadDetail();
            }

        } else if (obj instanceof Events.ShipperChangeLocationEvent) {
            if (shipment != null && shipment.getShipper() != null) {
                // Updates the location in place and moves the marker, with no network reload of
                // the detail.
                shipment.getShipper().updateLocation(((Events.ShipperChangeLocationEvent) obj).getData());
                updateShipperMarker(shipment.getShipper());
            }
        }
    }

    private void loadDetail() {
        // load shipment detail, dropping any request still running
        if (loadShipmentDetailSubscription != null) {
            // Unsubscribing ensures a slower, older response cannot overwrite the result of a
            // newer load.
            loadShipmentDetailSubscription.unsubscribe();
        }

        loadShipmentDetailSubscription = exec(api.getShipmentDetail(shipment.getId())
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                    // The body replaces the shipment wholesale. A null body keeps the shipment, so
                    // the screen stays unchanged and the next load still has its id.
                    if (result.body() != null) {
                        shipment = result.body();
                    }
                    // Runs even when the body is null, so the screen re-renders from the shipment
                    // already held.
                    updateUi();
                }, error -> {
                    Timber.e(error, "error when load shipment");
                    // On failure the shipment and the screen are left as they were; only a toast
                    // is shown.
                    toast.showShort("Có lỗi xảy ra khi load shipment");
                }));
    }

    private void updateUi() {
        // Without a status, trackability cannot be decided, so nothing is rendered.
        if (shipment == null || shipment.getStatus() == null) {
            return;
        }

        // notify listeners of the updated shipment
        bus().send(new Events.UpdateShipment(shipment));

        // A shipment that is no longer trackable ends tracking: the activity is finished and the
        // report screen opened for the same shipment.
        if (!shipment.getStatus().isTrackable()) {
            // finish activity
            getActivity().finish();

            // goto report screen
            navigator.goToReport(getActivity(), shipment);

        } else {
            // The cancel button follows the shipment's own cancelable flag on every render.
            if (shipment.isCancelable()) {
                binding.llShipmentInfo.btnCancelShipment.setVisibility(View.VISIBLE);
            } else {
                binding.llShipmentInfo.btnCancelShipment.setVisibility(View.GONE);
            }

            // Hands the shipment to the layout's data binding for the fields bound there.
            binding.setShipment(shipment);

            // Directions are requested again on every render, which also redraws the from/to
            // markers.
            checkAndAutoBuildDirection();

            // shipper info
            Shipper shipper = shipment.getShipper();
            // The animation and click listener from the previous render are cleared first, so the
            // loading spin stops once a shipper is assigned and a stale profile click cannot
            // survive.
            binding.llShipmentInfo.ivIcon.clearAnimation();
            binding.llShipmentInfo.tvShipmentStatus.setText(getString(shipment.getStatus().getContent()));
            binding.llShipmentInfo.ivIcon.setOnClickListener(null);

            // shipper image
            if (shipper != null) {

                // auto update shipper to map
                updateShipperMarker(shipper);

                // The border is only shown around a real shipper avatar; the loading state hides
                // it.
                binding.llShipmentInfo.ivBorderShipper.setVisibility(View.VISIBLE);
                // The same image falls back to the bundled drawable both while loading and on
                // error, cropped to a circle.
                picasso.load(Config.getImageUrl(shipper.getImage()))
                        .placeholder(R.drawable.shipme_white)
                        .error(R.drawable.shipme_white)
                        .transform(CircleTransform.newInstance())
                        .into(binding.llShipmentInfo.ivIcon);

                // Captures this render's shipper, so the profile opened matches the shipper shown.
                binding.llShipmentInfo.ivIcon.setOnClickListener(view -> navigator.goToShipperProfile(getContext(), shipper));

            } else {
                // neu chua co shipper cho hien thi icon loading
                binding.llShipmentInfo.ivBorderShipper.setVisibility(View.INVISIBLE);
                // With no shipper assigned yet, a rotating loading image stands in for the avatar.
                binding.llShipmentInfo.ivIcon.setImageResource(R.drawable.big_loading);
                Animation ani = AnimationUtils.loadAnimation(getActivity(), R.anim.ani_rotate);
                binding.llShipmentInfo.ivIcon.startAnimation(ani);
            }
        }
    }


    /**
     * Picasso's get() is synchronous, so this callable must run off the main thread; the caller
     * composes it with applySchedulersIO. Both paths resize to a SIZE_MARKER square, centered
     * inside, and apply ShipperTransform. If the fallback also throws, the error reaches the
     * subscriber's error handler.
     */
    private Observable<Bitmap> getShipperAvatar(Shipper shipper) {
        return Observable.fromCallable(() -> {
            Bitmap bitmap;
            try {
                bitmap = picasso.load(Config.getImageUrl(shipper.getImage()))
                        .error(R.drawable.shipme_white)
                        .resize(Config.SIZE_MARKER, Config.SIZE_MARKER)
                        .centerInside()
                        .transform(new ShipperTransform(getActivity()))
                        .get();
            } catch (Exception e) {
                // A failed remote load is logged at debug level only, because the bundled image
                // replaces it.
                Timber.d(e, "error when load shipper avatar");

                // Falls back to the bundled drawable with the same size and transform, so the
                // marker looks consistent.
                bitmap = picasso.load(R.drawable.shipme_white)
                        .resize(Config.SIZE_MARKER, Config.SIZE_MARKER)
                        .centerInside()
                        .transform(new ShipperTransform(getActivity()))
                        .get();
            }

            return bitmap;
        });
    }

    /**
     * @requires shipment not null, adds or moves the shipper marker and fits the camera
     */
    private void updateShipperMarker(Shipper shipper) {
        // A null shipper leaves the map unchanged.
        if (shipper != null) {
            // update shipper location
            LatLng ll = shipper.getLatLng();
            // The avatar is built first; the marker work happens in the result callback once the
            // bitmap is ready.
            exec(getShipperAvatar(shipper)
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribe(result -> {
                        Timber.i("add marker shipper to map");

                        // An existing visible marker is moved rather than recreated, so only one
                        // shipper marker stays on the map. Its title is set only when a new marker
                        // is created.
                        if (markerShipper != null && markerShipper.isVisible()) {
                            Timber.i("Maker is exist => animate");
                            // just re-position of shipper
                            markerShipper.setPosition(shipper.getLatLng());

                        } else {
                            Timber.i("Marker is null => need add new");
                            // add new marker shipper to map
                            markerShipper = googleMap.addMarker(new MarkerOptions()
                                    .position(ll)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.shipper))
                                    .title(getShipperTitle(shipment.getStatus(), shipper.getNameDisplay())));
                        }

                        // The marker starts with the plain shipper drawable and switches to the
                        // avatar bitmap when one was produced.
                        if (result != null) {
                            markerShipper.setIcon(BitmapDescriptorFactory.fromBitmap(result));
                        }

                        // move camera
                        Timber.i("Move to location of shipper: " + ll.toString());
                        // Includes whichever markers exist. markerShipper is always set by this
                        // point, so build() has at least one point. With only the shipper marker,
                        // the bounds collapse to that point and the camera centers there.
                        LatLngBounds.Builder b = new LatLngBounds.Builder();
                        if (markerFrom != null) {
                            b.include(markerFrom.getPosition());
                        }
                        if (markerTo != null) {
                            b.include(markerTo.getPosition());
                        }
                        if (markerShipper != null) {
                            b.include(markerShipper.getPosition());
                        }

                        View mapView = binding.mvMap;
                        Timber.i("Now bound all position: (w,h) = (" + mapView.getWidth() + "," + mapView.getHeight() + ")");
                        LatLngBounds bounds = b.build();
                        // The map view's current width and height are passed explicitly, with
                        // DEFAULT_PADDING_MAP kept clear around the fitted markers.
                        CameraUpdate c = CameraUpdateFactory.newLatLngBounds(bounds, mapView.getWidth(), mapView.getHeight(), Config.DEFAULT_PADDING_MAP);
                        googleMap.animateCamera(c);
                    }, error -> {
                        Timber.e(error, "error when update shipper marker");
                    }));
        }
    }

    /**
     * ASSIGNED and PICKED_UP get fixed status texts regardless of the name. Any other status shows
     * the name, or "Shipper" when the name is null or empty.
     */
    private String getShipperTitle(ShipmentStatus shipmentStatus, String shipperName) {
        if (ShipmentStatus.ASSIGNED == shipmentStatus) {
            shipperName = "Tôi đang tới lấy hàng";
        } else if (ShipmentStatus.PICKED_UP == shipmentStatus) {
            shipperName = "Tôi đang đi phát hàng";
        } else if (TextUtils.isEmpty(shipperName)) {
            shipperName = "Shipper";
        }
        return shipperName;
    }


    /**
     * auto draw from & to
     */
    private void checkAndAutoBuildDirection() {
        // Both addresses are needed for a route; with either one missing no request is made and
        // old lines stay as drawn.
        Address addressFrom = shipment.getAddressFrom();
        Address addressTo = shipment.getAddressTo();
        // neu da co dia chi from va to thi add vao google map
        if (addressFrom != null && addressTo != null) {
            Timber.i("request direction to draw");
            // build direction
            exec(mapApi.getDirections(addressFrom.getLat() + "," + addressFrom.getLng(), addressTo.getLat() + "," + addressTo.getLng())
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(result -> {
                        Timber.i("Direction complete");
                        // Only the first returned direction is drawn.
                        updateDisplayDirection(result.getDirections().get(0));
                    }, error -> {
                        Timber.e(error, "Error when get direction");
                    }));

        } else {
            Timber.i("add from && to equal null -> do nothing");
        }
    }


    private void updateDisplayDirection(Direction d) {
        Timber.i("Draw line");

        // Old lines are removed from the map first, then the list is emptied so it holds only the
        // lines of the current route.
        Utils.clearAllPolyLines(mPolylines);
        mPolylines.clear();
        View mapView = binding.mvMap;
        // The map size is passed so the route drawing can fit the view.
        mPolylines.addAll(Utils.buildDirection(googleMap, d, mapView.getWidth(), mapView.getHeight()));

        // populate marker
        updateMarker();
    }


    /**
     * @requires shipment.address not null, override old marker
     */
    private void updateMarker() throws NullPointerException {
        // Runs only after a direction result, where both addresses were present. Old markers are
        // removed before new ones are added, so at most one from/to pair is on the map.
        Timber.i("Draw marker From/To");

        // Remove old "from" and "to" marker
        if (markerFrom != null) {
            markerFrom.remove();
        }

        if (markerTo != null) {
            markerTo.remove();
        }

        Address addressFrom = shipment.getAddressFrom();
        Address addressTo = shipment.getAddressTo();

        // update new location
        LatLng from = new LatLng(addressFrom.getLat(), addressFrom.getLng());
        // Reads the drop-off address through the shipment again; it is the same object as
        // addressTo above.
        LatLng to = new LatLng(shipment.getAddressTo().getLat(), shipment.getAddressTo().getLng());

        // add marker to map
        markerFrom = googleMap.addMarker(new MarkerOptions()
                .position(from)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_position))
                .title("From: " + addressFrom.getFormattedAddress()));

        // The title prefixes each address with "From: " or "To: " so the two markers can be told
        // apart.
        markerTo = googleMap.addMarker(new MarkerOptions()
                .position(to)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.finish_position))
                .title("To: " + addressTo.getFormattedAddress()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The cancel button is the only view registered with this listener.
        if (id == binding.llShipmentInfo.btnCancelShipment.getId()) {
            confirmCancelShipment();
        }
    }

    private void confirmCancelShipment(){
        // The single-line field becomes the dialog's body and carries the optional cancel reason.
        AppCompatEditText editText = new AppCompatEditText(getContext());
        editText.setMaxLines(1);
        editText.setHint("Lý do huỷ");

        // The dialog cannot be dismissed by tapping outside, so the user must choose yes or no.
        // Only yes sends the request, passing the field's text at that moment.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert)
                .setMessage("Bạn có muốn huỷ vận đơn ?")
                .setView(editText)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> performCancelShipent(editText.getText().toString()))
                .setNegativeButton(R.string.no_text, null)
                .setCancelable(false)
                .show();
    }

    private void performCancelShipent(String reason) {
        // An empty reason is sent as "Unknown" rather than as a blank string.
        String s = TextUtils.isEmpty(reason) ? "Unknown" : reason;
        exec(api.cancelShipment(shipment.getId(), new Reason(s))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                    toast.showShort("Huỷ vận đơn thành công");
                    // On success the tracking screen closes, since there is nothing left to track.
                    getActivity().finish();
                }, throwable -> {
                    Timber.d(throwable, "error when cancel shipment");
                    // On failure the screen stays open, so the user can retry the cancel from the
                    // same button.
                    toast.showShort("Huỷ vận đơn không thành công, vui lòng thử lại");
                }));
    }
}
