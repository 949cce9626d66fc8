/*
 * Drives the shipment address step: click handlers check the model's sender address, recipient
 * address and fee option before calling back into a Listener to open the next screen. calFeeOption
 * asks ShipmeApi for the fee between the two address ids and stores either the result or a
 * non-createable FeeOption holding the error message. buildDirection fetches routes from
 * GoogleMapApi, keeps the shortest in mDirection, redraws it on the map and so sets what
 * getDistance returns. setListener must be called before any click or fee result, since listener
 * is used without a null check.
 */
package com.velterix.customer.ui.create.address;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.velterix.common.config.Config;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.Direction;
import com.velterix.common.model.Directions;
import com.velterix.common.model.FeeOption;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@PerActivity
public class ShipmentInputViewModel extends BaseViewModel<ShipmentInputModel> {


    private Direction mDirection;
    /**
     * Lines currently drawn for mDirection; on each successful route load the old ones are cleared
     * and the list is replaced.
     */
    private List<Polyline> mPolylines = new ArrayList<>();
    private final SimpleToast toast;
    private final GoogleMapApi mapApi;
    private final ShipmeApi api;
    private Listener listener;

    @Inject
    public ShipmentInputViewModel(SimpleToast toast, GoogleMapApi mapApi, ShipmeApi api) {
        this.toast = toast;
        this.mapApi = mapApi;
        this.api = api;

    }

    @Override
    public ShipmentInputModel createModel() {
        return new ShipmentInputModel();
    }

    public void onClickInputFrom(View view) {
        listener.onGoToInputAddressFrom();
    }

    public void onClickNext(View view) {

        // Checks run in order: both addresses first, then a createable fee, and only then the next
        // step. A fee that exists but is not createable shows its estimated-time text, which after
        // a failed load in calFeeOption holds the error message.
        if (model.addressFrom == null || model.addressTo == null) {
            toast.showShort("Nhập địa chỉ trước");

        } else if (model.getFeeOption() == null || !model.getFeeOption().isCreateable()) {

            if (model.getFeeOption() != null){
                toast.showShort(model.getFeeOption().getEstimatedTime());
            }else {
                toast.showShort("Đang tính phí, vui lòng đợi trong giây lát");
            }

        } else {
            listener.onGoToInputExtra();
        }
    }


    public void onClickInputTo(View view) {
        // The recipient can only be picked once a sender address is set.
        if (model.addressFrom == null) {
            toast.showShort(R.string.alert_input_sender_first);

        } else {
            listener.onGoToInputAddressTo();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    long getDistance() {
        // Returns 0 when no route has loaded or it has no legs; otherwise only the first leg
        // counts, so a multi-leg route reports just that leg's distance value.
        if (mDirection == null || mDirection.getLegs() == null || mDirection.getLegs().isEmpty()) {
            return 0L;
        }
        return mDirection.getLegs().get(0).getDistance().getValue();
    }


    public void calFeeOption() {

        if (model.isBuildDirectionAble()) {
            Observable<FeeOption> o = api.getFeeOption(model.addressFrom.getId(), model.getAddressTo().getId());

            // The request is retried Config.DEFAULT_RETRY_TIMES times before the error handler
            // runs.
            exec(o.compose(TransformerGenerator.applySchedulersIO())
                    .retry(Config.DEFAULT_RETRY_TIMES)
                    .subscribe(fee -> {
                        listener.onUpdateFeeOption(fee);
                        model.setFeeOption(fee);
                        notifyChange();
                    }, throwable -> {

                        Timber.d(throwable, "error when load fee option");
                        // The error becomes a non-createable fee, so onClickNext shows the
                        // throwable's message instead of moving on; the listener is not told on
                        // this path.
                        FeeOption fee = new FeeOption(false);

                        fee.setEstimatedTime(throwable.getMessage());
                        model.setFeeOption(fee);
                        notifyChange();

                    }));


        }
    }

    @Override
    public ShipmentInputModel getModel() {
        return super.getModel();
    }

    public interface Listener {
        void onGoToInputAddressFrom();

        void onGoToInputAddressTo();

        void onUpdateFeeOption(FeeOption fee);

        void onGoToInputExtra();

    }


    public void buildDirection(GoogleMap googleMap, int width, int height) {
        if (model.isNeedBuildDirection()) {
            exec(mapApi.getDirections(model.addressFrom.getLatLngMapAdiFormatted(),
                    model.addressTo.getLatLngMapAdiFormatted())
                    .subscribeOn(Schedulers.io())
                    .compose(TransformerGenerator.applySchedulersIO())

                    .subscribe((Directions directions) -> {
                                mDirection = getMinDirection(directions.getDirections());
                                Timber.i("Draw line");
                                // Old lines are removed first so repeated loads do not stack
                                // routes on the map.
                                Utils.clearAllPolyLines(mPolylines);
                                mPolylines = Utils.buildDirection(googleMap, mDirection, width, height);

                                notifyChange();
                            }
                            , throwable -> {
                                Timber.e(throwable, "Error when get direction");
                                toast.showShort("Có lỗi xảy ra: " + throwable.getMessage());
                            }));
        }
    }

    private Direction getMinDirection(List<Direction> data) {

        // No routes yields an empty Direction rather than null.
        if (data == null || data.isEmpty()) {
            return new Direction();
        }
        Direction min = null;
        long length = Long.MAX_VALUE;
        for (Direction direction : data) {
            long t = direction.getLength();

            // Strict comparison keeps the first of equal lengths: for lengths 5000, 3200, 3200 the
            // second route wins.
            if (t < length) {
                length = t;
                min = direction;
            }
        }
        return min;
    }
}
