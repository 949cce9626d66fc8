/*
 * Loads the shipment drafts stored in the local database, hands them to a listener for display,
 * and sends them to the server as one batch. On resume or pull-to-refresh, loadDraftShipment
 * queries every ShipmentInput row off the main thread, replaces the drafts list and passes it to
 * the listener. onClickSubmit converts each draft to a ShipmentDraft and posts the whole list. On
 * success it deletes the stored images and the draft table before reporting the created shipments.
 * setListener must be called before onResume or any click, because every callback uses the
 * listener without a null check.
 */
package com.velterix.customer.ui.create.submit;

import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.config.Config;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.di.qualifier.Shipme;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.ShipmentDraft;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@PerActivity
public class SubmitShipmentViewModel extends BaseViewModel<SubmitShipmentModel> {
    private final Gson gson;
    private final SharedPreferences pref;
    private final SimpleToast toast;
    private final ShipmeApi api;
    private final ConfigManager configManager;

    /**
     * Set to true when a load or submit starts, and back to false in both its success and error
     * callbacks.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The one list shown to the listener and checked by isSubmittable and onClickSubmit; the list
     * object is reused, and only its contents are replaced.
     */
    private final List<ShipmentInput> drafts = new ArrayList<>();
    private Listener listener;

    /**
     * Pull-to-refresh runs the same reload as onResume.
     */
    public final SwipeRefreshLayout.OnRefreshListener onRefreshListener = this::loadDraftShipment;

    @Inject
    public SubmitShipmentViewModel(@Shipme Gson gson, SharedPreferences pref, SimpleToast toast, ShipmeApi api,
                                   ConfigManager configManager) {
        this.gson = gson;
        this.pref = pref;
        this.toast = toast;
        this.api = api;
        this.configManager = configManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDraftShipment();
    }

    private void loadDraftShipment() {
        loading.set(true);
        // Cleared before the query starts, so isSubmittable returns false and submit is refused
        // until the new rows arrive.
        drafts.clear();
        exec(getShipmentDraftObservable()
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                    loading.set(false);
                    // Cleared again, so a load that overlapped another does not append twice.
                    drafts.clear();
                    drafts.addAll(result);
                    // The listener gets the field itself, not a copy, so later reloads change the
                    // list it holds.
                    listener.updateShipmentsDraft(drafts);
                    notifyChange();
                }, error -> {
                    loading.set(false);
                    Timber.e(error, "load shipment draftManager error");
                }));
    }

    /**
     * Returns true only once at least one draft is loaded: after three rows are loaded, size is 3
     * and it returns true, and during a reload it returns false.
     */
    public boolean isSubmittable(){
        return drafts!=null && drafts.size() > 0;
    }



    /**
     * fromCallable waits until subscribe to run the query, so the query runs on the IO scheduler
     * set by the caller's compose.
     */
    private Observable<List<ShipmentInput>> getShipmentDraftObservable() {
        return Observable.fromCallable(() -> new Select()
                .from(ShipmentInput.class)
                .queryList());
    }


    public void onClickCreateShipment(View v) {
        listener.onGoToCreateShipment();
    }

    public void onClickSubmit(View v) {
        // With no drafts loaded, a short toast is shown and no request is sent.
        if (drafts.isEmpty()) {
            toast.showShort("Vui lòng tạo vận đơn trước");
        } else {
            List<ShipmentDraft> drafts_param = new ArrayList<>();
            // Each stored ShipmentInput becomes one ShipmentDraft, in list order, so three drafts
            // give a request with three entries.
            for (com.velterix.common.model.ShipmentInput draft : drafts) {
                // param
                drafts_param.add( ShipmentDraft.createFromShipmentInput(draft));
            }


            // send
            loading.set(true);
            exec(api.createShipment(drafts_param)
                    .compose(TransformerGenerator.applySchedulersIO())
                    .compose(TransformerGenerator.applySchedulersIO())
                    .subscribe(responseShipments -> {
                        loading.set(false);
                        // Starts the local cleanup without waiting for it, so the listener may be
                        // called before the rows are deleted.
                        cleanShipmentInput();
                        // body() is the list of created shipments taken from the HTTP response.
                        listener.onCreateShipmentsSuccess(responseShipments.body());
                    }, error -> {
                        loading.set(false);
                        // On failure no cleanup runs, so the drafts stay stored and can be
                        // submitted again.
                        listener.onCreateShipmentFailed(error);
                    }));

        }
    }

    /**
     * Clean shipment input and relative images
     */
    private void cleanShipmentInput() {
        // clean images first
        Observable.fromCallable(configManager::cleanStoreImages)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> Timber.i("clean images success"),
                        error -> Timber.d(error, "error when clean images")
                );
        // clean draft
        Observable.<Boolean>fromCallable(() -> {
            // Inside fromCallable, retry repeats the whole delete up to Config.DEFAULT_RETRY_TIMES
            // more times. A failure after that is only logged. This delete is a separate
            // subscription from the image cleanup and does not wait for it.
            Delete.table(ShipmentInput.class);
            return true;
        })
                .compose(TransformerGenerator.applySchedulersIO())
                .retry(Config.DEFAULT_RETRY_TIMES)
                .subscribe(
                        result -> Timber.i("clean shipment draft success"),
                        error -> Timber.i(error, "clean shipment draft failed")
                );
    }

    /**
     * Each call returns a new, empty SubmitShipmentModel.
     */
    @Override
    public SubmitShipmentModel createModel() {
        return new SubmitShipmentModel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the view model sends loaded drafts, navigation requests and submit
     * results to the screen.
     */
    public interface Listener {
        void updateShipmentsDraft(List<ShipmentInput> shipments);

        void onGoToCreateShipment();

        void onCreateShipmentsSuccess(List<Shipment> shipments);

        void onCreateShipmentFailed(Throwable error);
    }
}
