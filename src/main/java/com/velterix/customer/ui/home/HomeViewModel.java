/*
 * Drives the customer home screen: on each resume and on pull-to-refresh it fetches the customer's
 * tracked shipments, raises the loading flag around the request, and passes the list or the error
 * to the Listener. When that list is null or empty it also fetches news into the model and calls
 * notifyChange so bound views refresh. Drawer menu clicks and the create-shipment button only
 * forward to matching Listener methods, so setListener must be called before onResume or any of
 * these callbacks fire.
 */
package com.velterix.customer.ui.home;

import android.databinding.ObservableBoolean;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import com.velterix.common.config.Config;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.Shipment;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.customer.R;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class HomeViewModel extends BaseViewModel<HomeModel> {
    private final ShipmeApi api;
    /**
     * Observed by the layout for the refresh spinner; set true when a load starts and back to
     * false on both success and error.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    private Listener listener;

    public interface Listener {
        void onLoadActiveShipmentFailed(Throwable throwable);

        void onDisplayShipment(List<Shipment> shipments);

        void onCallSupporter();

        void onGoToCreateShipment();

        void onGoToAddressBook();

        void onGoToShipmentManager();

        void onGoToHistory();

        void onGoToTransaction();

        void onGoToPromotion();

        void onGoToProfile();

        void onGoToBank();

        void onRequestLogout();

    }

    @Inject
    public HomeViewModel(ShipmeApi api) {
        this.api = api;
    }

    public void onClickCreateShipment(View v) {
        listener.onGoToCreateShipment();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadActiveShipment();
    }

    public final SwipeRefreshLayout.OnRefreshListener onRefreshListener = this::loadActiveShipment;
    /**
     * Returns true for the nine handled menu ids, marking the selection as consumed; any other id
     * returns false and calls nothing.
     */
    public final NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.nav_shipment_manager:
                listener.onGoToShipmentManager();
                break;
            case R.id.nav_address_book:
                listener.onGoToAddressBook();
                break;
            case R.id.nav_history_shipment:
                listener.onGoToHistory();
                break;
            case R.id.nav_transaction:
                listener.onGoToTransaction();
                break;
            case R.id.nav_promotion:
                listener.onGoToPromotion();
                break;
            case R.id.nav_profile:
                listener.onGoToProfile();
                break;
            case R.id.nav_bank_profile:
                listener.onGoToBank();
                break;
            case R.id.nav_call_support:
                listener.onCallSupporter();
                break;
            case R.id.nav_logout:
                listener.onRequestLogout();
                break;
            default:
                return false;
        }
        return true;
    };

    private void loadNews() {
        exec(api.getNews()
                .compose(TransformerGenerator.applySchedulersIO())
                .retry(Config.DEFAULT_RETRY_TIMES)
                .subscribe(news -> {
                    model.setNews(news);
                    // News lives in the model rather than in an observable field, so notifyChange
                    // is what makes bound views pick it up.
                    notifyChange();
                }, error -> Timber.d(error, "error when load news")));
    }


    /**
     * Package-private and also run by onRefreshListener. The result, even when null, is passed to
     * onDisplayShipment before the news check, so the shipment list updates first.
     */
    void loadActiveShipment() {
        loading.set(true);
        exec(api.getCustomerTrackingShipment()
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                    loading.set(false);
                    listener.onDisplayShipment(result);
                    // News is only shown when there is no active shipment
                    if (result == null || result.size() == 0) {
                        loadNews();
                    }
                }, error -> {
                    loading.set(false);
                    listener.onLoadActiveShipmentFailed(error);
                }));
    }


    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
