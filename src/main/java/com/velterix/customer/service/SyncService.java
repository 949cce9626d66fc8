/*
 * Fetches reference data (catalogs, cities, districts, banks and bank brands) from the REST API
 * and replaces the matching local DBFlow tables. Each request passes the last code saved in
 * ConfigManager and stores the code read from the response, so the next sync starts from it.
 * Catalogs are fetched on their own, with retries. The other four lists form one chain in which
 * each step starts the next request, and a SyncComplete event is sent on the bus only after bank
 * brands are handled. Dependencies are injected in onCreate before any intent is handled.
 */
package com.velterix.customer.service;

import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelInfo;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.velterix.common.config.Config;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.RestConfig;
import com.velterix.common.model.Bank;
import com.velterix.common.model.BankBrand;
import com.velterix.common.model.Catalog;
import com.velterix.common.model.City;
import com.velterix.common.model.District;
import com.velterix.common.model.Events;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncService extends BaseIntentService {

    @Inject
    ShipmeApi api;

    @Inject
    ConfigManager configManager;

    @Inject
    RxBus bus;

    public SyncService() {
        super("SyncService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, SyncService.class));
    }

    /**
     * Injection has to happen here, before onHandleIntent, because the handler uses api,
     * configManager and bus directly.
     */
    public void onCreate() {
        super.onCreate();
        getComponent().inject(this);
    }

    /**
     * The catalog call resubscribes up to Config.DEFAULT_RETRY_TIMES times on error before the
     * error is logged; the chained calls below have no retry. No schedulers are set here, so the
     * threads the work runs on depend on the ShipmeApi observables.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ///Update list of all catalogs
        api.getCatalogs(configManager.getLastCodeCatalog())
                .retry(Config.DEFAULT_RETRY_TIMES)
                .subscribe(catalogsResponse -> {
                    // The last code is saved before the body is checked, so a null or empty list
                    // still advances the stored code.
                    configManager.setLastCodeCatalog(RestConfig.getLastCodeFromResponse(catalogsResponse));
                    List<Catalog> catalogs = catalogsResponse.body();
                    Timber.i("load catalog done");
                    // A null or empty body leaves the existing table as it is instead of clearing
                    // it.
                    if (catalogs != null && catalogs.size() > 0) {
                        saveCatalogsToDb(catalogs);
                        Timber.i("save catalog done");
                    }
                }, throwable -> Timber.e(throwable, "error when load catalog"));

        ///Update lists of cities, districts, banks and bank brands, one after another
        api.getCities(configManager.getLastCodeCity())
                .flatMap(citiesResponse -> {
                    configManager.setLastCodeCity(RestConfig.getLastCodeFromResponse(citiesResponse));
                    List<City> cities = citiesResponse.body();
                    Timber.i("load cities done");
                    if (cities != null && cities.size() > 0) {
                        saveCitiesToDb(cities);
                        Timber.i("save cities done");
                    }
                    // Returning the next request makes districts wait for cities. An error at any
                    // step skips every later step and the SyncComplete event and goes straight to
                    // the error handler.
                    return api.getDistricts(configManager.getLastCodeDistrict());
                })
                .flatMap(districtsResponse -> {
                    configManager.setLastCodeDistrict(RestConfig.getLastCodeFromResponse(districtsResponse));
                    List<District> districts = districtsResponse.body();
                    Timber.i("load districts done");
                    if (districts != null && districts.size() > 0) {
                        saveDistrictsToDb(districts);
                        Timber.i("save districts done");
                    }
                    return api.getBanks(configManager.getLastCodeBank());
                })
                .flatMap(banksResponse -> {
                    configManager.setLastCodeBank(RestConfig.getLastCodeFromResponse(banksResponse));
                    List<Bank> banks = banksResponse.body();
                    Timber.i("load banks done");
                    if (banks != null && banks.size() > 0) {
                        saveBanksToDb(banks);
                        Timber.i("save banks done");
                    }
                    return api.getBankBrands(configManager.getLastCodeBankBrand());
                })
                .subscribe(bankBrandsResponse -> {
                    configManager.setLastCodeBankBrand(RestConfig.getLastCodeFromResponse(bankBrandsResponse));
                    List<BankBrand> bankBrands = bankBrandsResponse.body();
                    Timber.i("load bankBrands done");
                    if (bankBrands != null && bankBrands.size() > 0) {
                        saveBankBrandsToDb(bankBrands);
                        Timber.i("save bankBrands done");
                    }
                    // Sent only when the whole chain succeeds; the separate catalog request is not
                    // waited for.
                    bus.send(new Events.SyncComplete());
                }, error -> {
                    Timber.e(error, "error when get data");
                });
    }

    /**
     * Clears the whole table and then inserts the given list, so rows missing from the latest
     * response are dropped. Callers pass only non-empty lists.
     */
    private void saveCatalogsToDb(List<Catalog> catalogs) {
        ProcessModelInfo<Catalog> processInfo = ProcessModelInfo.withModels(catalogs);
        Delete.table(Catalog.class);
        new InsertModelTransaction<>(processInfo).onExecute();
    }

    /**
     * Same delete-then-insert replacement as catalogs, applied to banks.
     */
    private void saveBanksToDb(List<Bank> myBanks) {
        ProcessModelInfo<Bank> processInfo = ProcessModelInfo.withModels(myBanks);
        Delete.table(Bank.class);
        new InsertModelTransaction<>(processInfo).onExecute();
    }

    private void saveBankBrandsToDb(List<BankBrand> myBankBrands) {
        ProcessModelInfo<BankBrand> processInfo = ProcessModelInfo.withModels(myBankBrands);
        Delete.table(BankBrand.class);
        new InsertModelTransaction<>(processInfo).onExecute();
    }

    /**
     * Same replacement for cities; it runs inside the first step of the chain, before districts
     * are requested.
     */
    private void saveCitiesToDb(List<City> cities) {
        ProcessModelInfo<City> processInfo = ProcessModelInfo.withModels(cities);
        Delete.table(City.class);
        new InsertModelTransaction<>(processInfo).onExecute();
    }

    private void saveDistrictsToDb(List<District> districts) {
        ProcessModelInfo<District> processInfo = ProcessModelInfo.withModels(districts);
        Delete.table(District.class);
        new InsertModelTransaction<>(processInfo).onExecute();
    }
}
