/*
 * Shows a form for entering one pickup or delivery address and hands the work to an injected
 * InputAddressViewModel. newInstance packs an optional ShipmentInput and an isFrom flag into the
 * arguments. onActivityCreated reads them after injection to give the view model its Geocoder,
 * address type and any prefilled shipment data, and then connects the street autocomplete view to
 * the host activity's Google API client. The view model reports back through listener callbacks: a
 * created address is returned to the calling activity as its result, errors become short toasts,
 * and the processing callbacks toggle the loading flag.
 */
package com.velterix.customer.ui.create.address.input.address;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.view.CrossAutoCompleteTextView;
import com.velterix.common.view.PlaceAutoCompleteTextView;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgInputAddressBinding;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.ui.base.BaseFragment;
import com.velterix.customer.ui.create.address.input.InputAddressActivity;

import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InputAddressFragment extends BaseFragment
        implements
        PlaceSelectionListener,
        InputAddressViewModel.Listener,
        PlaceAutoCompleteTextView.Listener,
        CrossAutoCompleteTextView.OnClearTextListener {

    /**
     * The Bundle keys "shipmentInput" and "isFrom" must match the ones read in onActivityCreated;
     * a null shipmentInput leaves its key out, so the containsKey check there skips prefilling.
     */
    public static InputAddressFragment newInstance(ShipmentInput shipmentInput, boolean isFrom) {
        Bundle args = new Bundle();
        if (shipmentInput != null)
            args.putParcelable("shipmentInput", Parcels.wrap(shipmentInput));
        args.putBoolean("isFrom", isFrom);
        InputAddressFragment fragment = new InputAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FrgInputAddressBinding binding;

    @Inject SimpleToast toast;
    @Inject InputAddressViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because later callbacks, such as afterClear, reach the
        // form's views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_input_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to run before anything else here, because viewModel and toast stay null
        // until this call fills them.
        getComponent(CustomerComponent.class).inject(this);

        // The Geocoder is fixed to the Vietnamese locale whatever the device locale is, so
        // geocoder lookups use that locale.
        viewModel.setGeocoder(new Geocoder(getActivity(), new Locale("vi", "VN")));
        // If the flag is missing it defaults to true, which means FROM; newInstance always writes
        // the flag, though.
        viewModel.setType(getArguments().getBoolean("isFrom", true) ? AddressType.FROM : AddressType.TO);
        if (getArguments().containsKey("shipmentInput"))
            viewModel.updateFromShipmentInput((ShipmentInput) Parcels.unwrap(getArguments().getParcelable("shipmentInput")));
        // The cast assumes the host is an InputAddressActivity; any other host throws
        // ClassCastException here.
        binding.pactStreet.setGoogleApiClient(((InputAddressActivity) getActivity()).getGoogleApiClient());
        binding.pactStreet.setListener(this);
        binding.pactStreet.setOnClearTextListener(this);
        // The listener is set before the view model is bound, so callbacks started by the binding
        // already have a receiver.
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onPlaceSelected(Place place) {
        // A picked place is only logged here; address data reaches the form through
        // onSelectAddress instead.
        Timber.i("Place info: " + place.getAddress());
    }

    @Override
    public void onError(Status status) {
        Timber.e("error when get place auto complete: " + status.toString());
    }

    @Override
    public void onCreateAddressSuccess(Address result) {
        Intent intent = new Intent();
        // The caller reads the "address" extra and must unwrap it with Parcels.unwrap to get the
        // Address back.
        intent.putExtra("address", Parcels.wrap(result));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onCreateAddressFailed(Throwable error) {
        toast.showShort(error.getMessage());
    }

    @Override
    public void onSelectAddress(Address address) {
        viewModel.updateFromAddress(address);
    }

    @Override
    public void onFetchAddressDetailError(Throwable throwable) {
        toast.showShort(throwable.getMessage());
    }

    @Override
    public void onStartProcessing() {
        // loading is an observable bound to the layout, so setting it updates the view without
        // further calls.
        viewModel.loading.set(true);
    }

    @Override
    public void onFinishProcessing() {
        viewModel.loading.set(false);
    }

    @Override
    public void beforeClear(EditText editText) {
    }

    @Override
    public void afterClear(EditText editText) {
        // clean up if user clear places
        binding.etStreetNumber.setText("");
        binding.etDistrict.setText("");
        binding.etCity.setText("");
    }
}
