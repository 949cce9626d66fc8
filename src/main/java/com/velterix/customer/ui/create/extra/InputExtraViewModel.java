/*
 * Saves the shipment draft held as this view model's model when the user taps done, and reports
 * the result to a registered listener. If the model's image path names an existing file, the file
 * is uploaded first and the response's image id and name are stored on the model before it is
 * saved; otherwise the model is saved locally straight away. The click handler sets the loading
 * flag, subscribes to the save stream through exec, and clears the flag on error or completion. A
 * listener must be set before the first click, because both the success and error callbacks call
 * it directly.
 */
package com.velterix.customer.ui.create.extra;

import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.velterix.common.di.qualifier.Shipme;
import com.velterix.common.di.scope.PerActivity;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.model.UploadShipmentImageResp;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.TransformerGenerator;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

import timber.log.Timber;

@PerActivity
public class InputExtraViewModel extends BaseViewModel<ShipmentInput> {

    @Inject
    public InputExtraViewModel(final ShipmeApi api, final SharedPreferences pref, @Shipme final Gson gson) {
        this.api = api;
        this.pref = pref;
        this.gson = gson;
    }

    /**
     * Set to true when done is tapped and back to false only in the error or completion callbacks,
     * so onSaveDraftSuccess runs while loading is still true and the completion callback clears it
     * afterwards.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    private final ShipmeApi api;
    private final SharedPreferences pref;
    private final Gson gson;
    private Listener listener;

    public void onClickDone(final View v) {
        loading.set(true);
        // The stream goes through the shared IO scheduler transformer before subscription, and the
        // subscription is handed to exec.
        exec(saveDraft()
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(result -> {
                            Timber.i("save draft onnext");
                            listener.onSaveDraftSuccess();
                        }, error -> {
                            loading.set(false);
                            Timber.e(error, "save draft error");
                            listener.onSaveDraftFailed(error);
                        },
                        () -> {
                            loading.set(false);
                            Timber.i("save draft complete");
                        }
                ));
    }

    /**
     * Either branch emits a single true when the save succeeds. For example, an empty image path
     * gives a null file and a local save only, and so does a path naming a file that does not
     * exist.
     */
    private Observable<Boolean> saveDraft() {
        final File file = TextUtils.isEmpty(model.getImagePath()) ? null : new File(model.getImagePath());
        final Observable<Boolean> stream;
        if (file == null || !file.exists()) {
            // fromCallable defers model.save() until subscription, so nothing is written until
            // onClickDone subscribes.
            stream = Observable.fromCallable(() -> {
                model.save();
                return true;
            });
        } else {
            // The request body carries the file's bytes with an image/jpg content type.
            final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
            final RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
            // The model is saved only after the upload emits a response; if the upload fails,
            // nothing is saved and the error goes to onSaveDraftFailed.
            stream = api.uploadShipmentImage(body)
                    .flatMap(resp -> Observable.fromCallable(() -> {
                        // The saved draft takes its image id and name from the upload response, so
                        // the stored record refers to the server copy of the image.
                        model.setImageId(resp.getId());
                        model.setImageName(resp.getName());
                        model.save();
                        return true;
                    }));
        }
        return stream;
    }


    @Override
    public ShipmentInput createModel() {
        return new ShipmentInput();
    }

    @Override
    public ShipmentInput getModel() {
        return super.getModel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSaveDraftSuccess();

        void onSaveDraftFailed(Throwable error);
    }
}
