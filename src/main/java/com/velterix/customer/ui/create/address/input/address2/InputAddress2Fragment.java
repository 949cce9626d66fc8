/*
 * Lets the user enter a sender or recipient address by choosing a city and district and typing a
 * name, phone and street address. The fragment is injected in onActivityCreated, and loadData then
 * reads every City and District row. updateUi builds the city dropdown, and choosing a city builds
 * a district dropdown from getDistrictsByCity. The Done button runs performCreateAddress, which
 * checks the input, posts it through api.createAddress2 and saves the returned address locally.
 * onCreateAddressSuccess then hands that address back to the calling activity and finishes it.
 */
package com.velterix.customer.ui.create.address.input.address2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.model.Address;
import com.velterix.common.model.AddressType;
import com.velterix.common.model.City;
import com.velterix.common.model.District;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.Address2Param;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgInputAddress2Binding;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;

import timber.log.Timber;

public class InputAddress2Fragment extends BaseFragment implements View.OnClickListener {

    @Inject
    SimpleToast toast;
    @Inject
    ShipmeApi api;

    /**
     * Holds every district in the table; getDistrictsByCity narrows it to one city when a city is
     * picked.
     */
    private final List<District> districts = new ArrayList<>();
    /**
     * An ArrayList because FilterableAdapter's constructor takes one; the adapter keeps its own
     * copy.
     */
    private final ArrayList<City> cities = new ArrayList<>();
    /**
     * Chooses AddressType.FROM or TO for the request; stays false when the argument is absent.
     */
    private boolean isFrom = false;
    private City currentCity;
    /**
     * Set only by clicking a dropdown item, so text typed without picking a district leaves this
     * null and isValidateInput rejects it.
     */
    private District currentDistrict;
    private FrgInputAddress2Binding binding;

    /**
     * Packs the shipment input only when non-null, plus the isFrom flag that onCreateView reads
     * back.
     */
    public static InputAddress2Fragment newInstance(ShipmentInput shipmentInput, boolean isFrom) {

        Bundle args = new Bundle();
        if (shipmentInput != null) {
            args.putParcelable("shipmentInput", Parcels.wrap(shipmentInput));
        }
        args.putBoolean("isFrom", isFrom);

        InputAddress2Fragment fragment = new InputAddress2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_input_address2, container, false);

        if (getArguments() != null && getArguments().containsKey("isFrom")) {
            isFrom = getArguments().getBoolean("isFrom");
        }

        // A threshold of 1 opens suggestions after the first typed character.
        binding.autCity.setThreshold(1);
        binding.autDistrict.setThreshold(1);

        binding.btnDone.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    protected ViewModel getViewModel() {
        return new EmptyViewModel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //noinspection ConstantConditions
        getComponent(CustomerComponent.class).inject(this);

        loadData();
    }

    private void loadData() {

        //noinspection ConstantConditions
        exec(Observable.fromCallable(() -> new Select().from(City.class).queryList())
                .compose(TransformerGenerator.applySchedulersIO())
                .flatMap(cities -> {
                    this.cities.clear();
                    this.cities.addAll(cities);

                    return Observable.fromCallable(() -> new Select().from(District.class).queryList());
                })
                .subscribe(districts -> {

                    this.districts.clear();
                    this.districts.addAll(districts);

                    updateUi();
                }, error -> {
                    // On failure updateUi is not called, so the city field gets no adapter.
                    Timber.e(error, "error when load data");
                }));
    }

    /**
     * Builds a new list of districts whose city id equals the given city's, e.g. city id 5 yields
     * only districts of city 5; the list is empty if none match.
     */
    private ArrayList<District> getDistrictsByCity(City city) {
        ArrayList<District> result = new ArrayList<>();

        for (District district : districts) {
            if (district.getCity().getId() == city.getId()) {
                result.add(district);
            }
        }

        return result;
    }

    private void updateUi() {

        FilterableAdapter<City> cityAdapter = new FilterableAdapter<City>(getContext(), android.R.layout.simple_dropdown_item_1line, cities) {
            @Override
            public String getStringCompare(City data) {
                // A null item compares as an empty string.
                return data == null ? "" : data.getName();
            }
        };

        binding.autCity.setAdapter(cityAdapter);

        binding.autCity.setOnItemClickListener((parent, view, position, id) -> {
            // The position refers to the adapter's current, possibly filtered, contents, so the
            // item is read from the adapter and not from cities.
            currentCity = cityAdapter.getItem(position);
            // A district picked for the previous city no longer applies.
            currentDistrict = null;
            binding.autDistrict.setText(null);
            ArrayList<District> districts = getDistrictsByCity(currentCity);

            // A new adapter for each city pick limits district suggestions to that city.
            FilterableAdapter<District> districtAdapter = new FilterableAdapter<District>(getContext(), android.R.layout.simple_dropdown_item_1line, districts) {
                @Override
                public String getStringCompare(District data) {
                    return data == null ? "" : data.getName();
                }
            };
            binding.autDistrict.setAdapter(districtAdapter);
            binding.autDistrict.setOnItemClickListener((parent1, view1, position1, id1) -> currentDistrict = districtAdapter.getItem(position1));
        });
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == binding.btnDone.getId()) {
            performCreateAddress();
        }
    }

    /**
     * Checks run in order: district, then name, then phone; focus moves only to the first empty
     * text field, and the street address is not checked.
     */
    private boolean isValidateInput() {
        final String phone = binding.etRecipientPhone.getText().toString().trim();
        final String name = binding.etRecipient.getText().toString().trim();

        if (currentDistrict == null) {
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            binding.etRecipient.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            binding.etRecipientPhone.requestFocus();
            return false;
        }

        return true;
    }

    private void performCreateAddress() {
        if (!isValidateInput()) {
            // Shown whenever any of the checks above fails.
            toast.showShort("Vui lòng nhập đủ thông tin");
            return;
        }

        final String address = binding.etAddress.getText().toString().trim();
        final String phone = binding.etRecipientPhone.getText().toString().trim();
        final String name = binding.etRecipient.getText().toString().trim();
        final AddressType addressType = isFrom ? AddressType.FROM : AddressType.TO;

        //noinspection ConstantConditions
        exec(api.createAddress2(new Address2Param(address, phone, name, addressType, currentDistrict.getId()))
                .compose(TransformerGenerator.applySchedulersIO())
                .flatMap(addr -> saveAddress(addr))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                            onCreateAddressSuccess(result);
                        },
                        error -> {
                            Timber.e(error, "create address error");
                            // The error's own message is shown to the user as is.
                            toast.showShort(error.getMessage());
                        }));
    }

    public void onCreateAddressSuccess(Address result) {
        final Intent intent = new Intent();
        intent.putExtra("address", Parcels.wrap(result));
        // The caller reads the parceled address from the "address" extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * fromCallable defers the save until subscription and then returns the same instance.
     */
    private Observable<Address> saveAddress(Address address) {
        return Observable.fromCallable(() -> {
            address.save();
            return address;
        });
    }
}
