/*
 * Lets the customer choose a bank, city and branch from locally stored BankBrand rows, enter the
 * account owner and number, and send them to the API. Loading first fetches customer info on an io
 * scheduler and keeps any saved owner, number and branch. It then reads every BankBrand row and
 * indexes them into three structures: distinct banks, cities per bank id, and branches per
 * bank-and-city key. Those structures drive three cascading autocomplete fields. Picking a bank
 * clears city and branch, and picking a city clears branch. Only the picked branch, currentBrand,
 * is submitted, and an Events.SyncComplete bus event reruns the whole load.
 */
package com.velterix.customer.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.model.Bank;
import com.velterix.common.model.BankBrand;
import com.velterix.common.model.City;
import com.velterix.common.model.Events;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.CreateBankParam;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.CrossAutoCompleteTextView;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityBankBinding;
import com.velterix.customer.service.SyncService;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.create.address.input.address2.FilterableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BankActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    BankViewModel viewModel;
    @Inject
    SimpleToast toast;
    @Inject
    ShipmeApi api;

    private ActivityBankBinding binding;
    /**
     * Distinct banks taken from the loaded branch rows; rebuilt on every load and fed to the bank
     * dropdown.
     */
    private final HashSet<Bank> banks = new HashSet<>();
    /**
     * Bank id to the cities where that bank has at least one branch row.
     */
    private final Map<Long, Set<City>> bankCities = new HashMap<>();
    /**
     * Key from getKeyForBrand, such as "3_12", to the branches of that bank in that city.
     */
    private final Map<String, Set<BankBrand>> bankCityBrands = new HashMap<>();
    private String currentOwner;
    private String currentBankNumber;
    private City currentCity;
    /**
     * The chosen branch; null means nothing valid is picked, and isValidInput then blocks
     * submission.
     */
    private BankBrand currentBrand;
    /**
     * Needed alongside currentCity to build the branch key when a city is picked.
     */
    private Bank currentBank;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BankActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // When handlerBus later receives Events.SyncComplete, loadData runs again, so the
        // dropdowns pick up newly synced rows.
        SyncService.start(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(R.string.bank_label);

        // Suggestions start after one typed character in each of the three fields.
        binding.autBankName.setThreshold(1);
        binding.autCity.setThreshold(1);
        binding.autBrand.setThreshold(1);
        binding.btnDone.setOnClickListener(this);

        loadData();
    }

    @Override
    protected void handlerBus(Object event) {
        if (event instanceof Events.SyncComplete) {
            loadData();
        }
    }

    private void loadData() {
        exec(api.getCustomerInfo()
                .subscribeOn(Schedulers.io())
                .flatMap(customer -> {
                    // With no saved account, the current fields keep their earlier values, which
                    // are null on the first load.
                    if (customer.getBankAccount() != null) {
                        currentOwner = customer.getBankAccount().getOwner();
                        currentBankNumber = customer.getBankAccount().getNumber();
                        currentBrand = customer.getBankAccount().getBrand();
                    }
                    // fromCallable defers the local DBFlow query until subscription, so it runs
                    // after the customer call succeeds.
                    return Observable.fromCallable(() -> new Select().from(BankBrand.class).queryList());
                })
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(bankBrands -> {
                    // The indexes must be rebuilt before updateUi reads them to prefill and fill
                    // the dropdowns.
                    generateDataFromBrands(bankBrands);
                    updateUi();
                }, throwable -> {
                    Timber.d(throwable, "error when load bank info");
                    toast.showShort("Có lỗi xảy ra vui lòng thử lại");
                }));
    }

    private void updateUi() {
        // Prefill happens only for a saved branch, and it expects that branch to carry a bank and
        // a city.
        if (currentBrand != null) {
            currentBank = currentBrand.getBank();
            currentCity = currentBrand.getCity();
            binding.autCity.setText(currentCity.getName());
            binding.autBankName.setText(currentBank.getName());
            binding.autBrand.setText(currentBrand.getBranch());
            binding.etBankNumber.setText(currentBankNumber);
            binding.etAccName.setText(currentOwner);

            // Fills the city and branch lists for the saved choice, so the user can change the
            // branch without first picking the bank again.
            updateCityView(bankCities.get(currentBank.getId()));
            updateBrandView(bankCityBrands.get(getKeyForBrand(currentBank, currentCity)));
        }
        // Clearing the bank text makes the city and the branch invalid, so both are reset.
        binding.autBankName.setOnClearTextListener(new CrossAutoCompleteTextView.OnClearTextListener() {
            @Override
            public void beforeClear(EditText editText) {
            }

            @Override
            public void afterClear(EditText editText) {
                resetCity();
                resetBrand();
            }
        });
        // Clearing the city resets only the branch, because the bank choice still holds.
        binding.autCity.setOnClearTextListener(new CrossAutoCompleteTextView.OnClearTextListener() {
            @Override
            public void beforeClear(EditText editText) {
            }

            @Override
            public void afterClear(EditText editText) {
                resetBrand();
            }
        });
        updateBankView(banks);
    }

    private void updateBankView(final HashSet<Bank> banks) {
        // Suggestions match on bank name, and a null item compares as an empty string.
        ArrayAdapter<Bank> adapter = new FilterableAdapter<Bank>(this,
                android.R.layout.simple_dropdown_item_1line, new ArrayList<>(banks)) {
            @Override
            public String getStringCompare(Bank data) {
                return data != null ? data.getName() : "";
            }
        };

        binding.autBankName.setAdapter(adapter);
        // A new bank invalidates any city and branch, so both are cleared before that bank's
        // cities are offered.
        binding.autBankName.setOnItemClickListener((parent, view, position, id) -> {
            currentBank = adapter.getItem(position);
            resetCity();
            resetBrand();
            updateCityView(bankCities.get(currentBank.getId()));
        });
    }

    private void resetCity() {
        currentCity = null;
        // Passing null empties the field as well as the stored selection.
        binding.autCity.setText(null);
    }

    private void resetBrand() {
        currentBrand = null;
        binding.autBrand.setText(null);
    }

    /**
     * A null set, e.g. a saved branch not yet synced into the local table, gives an empty list.
     */
    private void updateCityView(Set<City> cities) {
        ArrayAdapter<City> adapter = new FilterableAdapter<City>(this,
                android.R.layout.simple_dropdown_item_1line, cities != null ? new ArrayList<>(cities) : new ArrayList<>()) {
            @Override
            public String getStringCompare(City data) {
                return data != null ? data.getName() : "";
            }
        };
        binding.autCity.setAdapter(adapter);
        // Builds the branch key from currentBrand's bank and the picked city, so a bank must
        // already be set by a pick or by prefill.
        binding.autCity.setOnItemClickListener((parent, view, position, id) -> {
            currentCity = adapter.getItem(position);
            resetBrand();
            updateBrandView(bankCityBrands.get(getKeyForBrand(currentBank, currentCity)));
        });
    }

    private String getKeyForBrand(Bank bank, City city) {
        // Example: bank id 3 and city id 12 give "3_12"; generateDataFromBrands uses the same key,
        // so lookups line up.
        return String.format("%d_%d", bank.getId(), city.getId());
    }

    private void updateBrandView(Set<BankBrand> bankBrands) {
        ArrayAdapter<BankBrand> adapter = new FilterableAdapter<BankBrand>(this,
                android.R.layout.simple_dropdown_item_1line, bankBrands != null ? new ArrayList<>(bankBrands) : new ArrayList<>()) {
            @Override
            public String getStringCompare(BankBrand data) {
                return data != null ? data.getBranch() : "";
            }
        };
        binding.autBrand.setAdapter(adapter);
        // This click is the only place a user choice sets currentBrand, the id that performUpdate
        // sends.
        binding.autBrand.setOnItemClickListener((parent, view, position, id)
                -> currentBrand = adapter.getItem(position));
    }

    private void generateDataFromBrands(List<BankBrand> bankBrands) {
        // All three indexes are cleared first, so a reload after sync drops rows that are gone.
        // Example: rows (bank 1, city 5, b1), (1, 5, b2) and (1, 7, b3) give bankCities {1: {5,
        // 7}} and bankCityBrands {"1_5": {b1, b2}, "1_7": {b3}}.
        banks.clear();
        bankCities.clear();
        bankCityBrands.clear();

        for (BankBrand brand : bankBrands) {

            final Bank bank = brand.getBank();
            final City city = brand.getCity();

            // get all bank
            banks.add(brand.getBank());

            // get city by bank id
            Set<City> cities = bankCities.get(bank.getId());
            // The first row seen for a bank creates its city set, and later rows add to it.
            if (cities == null) {
                cities = new HashSet<>();
                bankCities.put(bank.getId(), cities);
            }
            cities.add(city);

            // get brand by bank id and city id
            String key = getKeyForBrand(bank, city);
            Set<BankBrand> bankBrandSet = bankCityBrands.get(key);
            if (bankBrandSet == null) {
                bankBrandSet = new HashSet<>();
                bankCityBrands.put(key, bankBrandSet);
            }
            bankBrandSet.add(brand);
        }
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Only the done button triggers a submit.
        if (id == binding.btnDone.getId()) {
            performUpdate();
        }
    }

    private void performUpdate() {
        if (isValidInput()) {
            final String name = binding.etAccName.getText().toString().trim();
            final String bankNumber = binding.etBankNumber.getText().toString().trim();
            // Sends the trimmed owner and number with the picked branch id. On success it shows a
            // toast and closes the screen; on error it shows a toast and stays open.
            exec(api.createBankAccount(new CreateBankParam(name, bankNumber, currentBrand.getId()))
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribe(result -> {
                        toast.showShort("Cập nhật tài khoản ngân hàng thành công");
                        finish();
                    }, error -> {
                        toast.showShort("Cập nhật tài khoản ngân hàng thất bại");
                        Timber.d(error, "error when create bank account");
                    }));
        }
    }

    /**
     * Checks run in order: branch picked, owner, then number. The first failure shows a toast and,
     * for a text field, focuses it. Typing a bank name without choosing a suggested branch leaves
     * currentBrand null and fails the first check.
     */
    private boolean isValidInput() {
        boolean result = false;
        if (currentBrand == null) {
            toast.showShort("Vui lòng chọn ngân hàng");
        } else if (TextUtils.isEmpty(binding.etAccName.getText().toString().trim())) {
            toast.showShort("Vui lòng nhập tên tài khoản");
            binding.etAccName.requestFocus();
        } else if (TextUtils.isEmpty(binding.etBankNumber.getText().toString().trim())) {
            toast.showShort("Vui lòng nhập số tài khoản");
            binding.etBankNumber.requestFocus();
        } else {
            result = true;
        }
        return result;
    }
}
