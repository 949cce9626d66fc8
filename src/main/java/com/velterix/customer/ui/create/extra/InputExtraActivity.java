/*
 * Lets the user fill in a shipment's goods category, weight tier and fee, delivery time window,
 * COD amount, note and a photo, all on top of a ShipmentInput passed in through the launching
 * intent. That ShipmentInput is the shared state of the screen. It is restored in onCreate,
 * changed by the weight spinner, the time dialog and the activity results, and saved again in
 * onSaveInstanceState. Pressing Done copies the form fields into it, hands it to the injected view
 * model, and the view model's listener callbacks then either navigate up to the submit screen or
 * toast the error. A captured photo is scaled, written to disk and cropped to a circle in an
 * RxJava pipeline before being shown.
 */
package com.velterix.customer.ui.create.extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.model.Catalog;
import com.velterix.common.model.Fee;
import com.velterix.common.model.FeeOption;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.common.view.ChooseTimeRangeDialog;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityInputExtraBinding;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;

import timber.log.Timber;

/**
 * Acts as the view model's listener for the save-draft outcome, as the click handler for four
 * views, and as the listener for the time-range dialog.
 */
public class InputExtraActivity extends BaseActivity implements InputExtraViewModel.Listener, View.OnClickListener, ChooseTimeRangeDialog.OnTimeRangeInputListener {

    /**
     * Request codes that tell the two results apart in onActivityResult.
     */
    private static final int REQUEST_CATALOG = 101;
    private final int REQUEST_CAPTURE_IMAGE = 21;   //request captures image

    @Inject
    InputExtraViewModel viewModel;

    @Inject
    SimpleToast toast;

    @Inject
    ConfigManager configManager;

    @Inject
    Picasso picasso;

    /**
     * The draft being edited; every handler below reads and writes this one object.
     */
    private ShipmentInput shipmentInput;

    private ActivityInputExtraBinding binding;

    /**
     * When shipmentInput is null no extra is added, so the started activity finishes at once in
     * onCreate.
     */
    public static Intent getCallingIntent(Context context, ShipmentInput shipmentInput) {
        Intent intent = new Intent(context, InputExtraActivity.class);
        if (shipmentInput != null) {
            intent.putExtra("shipmentInput", Parcels.wrap(shipmentInput));
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_extra);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Thông tin hàng");
        binding.setViewModel(viewModel);
        viewModel.setListener(this);
        // Saved state wins over the intent extra, so edits made before the activity was recreated
        // are kept.
        if (savedInstanceState != null && savedInstanceState.containsKey("shipmentInput")) {
            shipmentInput = Parcels.unwrap(savedInstanceState.getParcelable("shipmentInput"));
        } else if (getIntent().hasExtra("shipmentInput")) {
            shipmentInput = Parcels.unwrap(getIntent().getParcelableExtra("shipmentInput"));
        }
        // Without a draft there is nothing to edit, and returning keeps initViews from
        // dereferencing a null shipmentInput.
        if (shipmentInput == null) {
            finish();
            return;
        } else {
            viewModel.getModel().updateFrom(shipmentInput);
        }
        initViews();
    }

    private void initViews() {

        binding.btnDone.setOnClickListener(this);
        binding.etCatalog.setOnClickListener(this);
        binding.etTimeDeliver.setOnClickListener(this);
        binding.ivIcon.setOnClickListener(this);

        // With a carrier present, the fee depends on the weight tier picked in the spinner.
        // Otherwise the option's single fee applies and the time section is shown instead.
        FeeOption feeOption = shipmentInput.getFeeOption();
        if (feeOption != null && feeOption.getCarrier() != null) {
            binding.llWeights.setVisibility(View.VISIBLE);
            binding.llTimes.setVisibility(View.GONE);
            List<Fee> fees = feeOption.getFees();
            if (fees != null && !fees.isEmpty()) {
                //loading giá spinner
                ArrayAdapter<Fee> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, fees);
                binding.spnWeight.setAdapter(adapter);
                // Preselects the first tier so a weight and fee are chosen without the user
                // touching the spinner.
                binding.spnWeight.setSelection(0);
                binding.spnWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Fee fee = adapter.getItem(position);
                        shipmentInput.setWeightMax(fee.getWeight());
                        shipmentInput.setFee(fee.getFee());
                        // Shows the fee in thousands using integer division, so a fee of 25500
                        // reads "25K".
                        binding.tvFee.setText(String.format("%dK", fee.getFee() / 1000));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        } else {
            binding.llWeights.setVisibility(View.GONE);
            binding.llTimes.setVisibility(View.VISIBLE);
            // A null feeOption leaves both the fee and its label untouched.
            if (feeOption != null) {
                binding.tvFee.setText(String.format("%dK", feeOption.getFee() / 1000));
                shipmentInput.setFee(feeOption.getFee());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped under the same key that onCreate looks for when restoring.
        outState.putParcelable("shipmentInput", Parcels.wrap(shipmentInput));
    }

    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onSaveDraftSuccess() {
        // Goes up to the submit screen rather than just finishing, so the user returns to that
        // screen.
        NavUtils.navigateUpTo(this, SubmitShipmentActivity.getCallingIntent(this));
    }

    @Override
    public void onSaveDraftFailed(Throwable error) {
        toast.showShort(error.getMessage());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.btnDone.getId()) {
            // The catalog is the one required field; if it is empty, a toast is shown and nothing
            // is copied or saved.
            if (TextUtils.isEmpty(binding.etCatalog.getText().toString())) {
                toast.showShort("Vui lòng chọn loại hàng hoá");
                return;
            } else {
                shipmentInput.setTimeDeliver(binding.etTimeDeliver.getText().toString());
                shipmentInput.setCatalog(binding.etCatalog.getText().toString());
                // The COD field is entered in thousands, e.g. 50 is stored as 50000; empty means none.
                shipmentInput.setCod(TextUtils.isEmpty(binding.etCod.getText()) ? 0
                        : 1000 * Long.parseLong(binding.etCod.getText().toString()));
                shipmentInput.setTimeDeliver(binding.etTimeDeliver.getText().toString());
                shipmentInput.setNote(binding.etNote.getText().toString());
                shipmentInput.setImagePath(shipmentInput.getImagePath());
                // Refreshes the view model's model from the draft just before onClickDone, so it
                // sees the values copied above.
                viewModel.getModel().updateFrom(shipmentInput);
                viewModel.onClickDone(v);
            }
        } else if (id == binding.etCatalog.getId()) {
            // The chosen catalog comes back through onActivityResult under REQUEST_CATALOG.
            navigator.goToCatalog(this, REQUEST_CATALOG);
        } else if (id == binding.etTimeDeliver.getId()) {
            ChooseTimeRangeDialog dlg = new ChooseTimeRangeDialog();
            dlg.setOnTimeRangeInputListener(this);
            dlg.setCancelable(false);
            dlg.show(getSupportFragmentManager(), "dlg_choose_time_range");
        } else if (id == binding.ivIcon.getId()) {
            // Taps are ignored while the progress bar shows that an earlier photo is still being
            // processed.
            if (binding.pgbLoadIcon.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CATALOG) {
                if (data.hasExtra("catalog")) {
                    Catalog catalog = Parcels.unwrap(data.getParcelableExtra("catalog"));
                    if (catalog != null) {
                        shipmentInput.setCatalog(catalog);
                        viewModel.getModel().setCatalog(catalog);
                        // The field text comes from the model, and it is this text that Done later
                        // checks is non-empty.
                        binding.etCatalog.setText(viewModel.getModel().getCatalog());
                        updateImageCatalogIfNeed(catalog);
                    }
                }
            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                // Tries the bitmap in the "data" extra first, then falls back to loading the
                // returned URI through the content resolver. Each failure is only logged, so a
                // missing image simply changes nothing.
                Bitmap image = null;
                try {
                    image = (Bitmap) data.getExtras().get("data");
                } catch (Exception e) {
                    Timber.d(e, "can't get image from result");
                }
                if (image == null) {
                    try {
                        image = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    } catch (Exception e) {
                        Timber.d(e, "get image content resolver error");
                    }
                }

                if (image != null) {
                    updateImageCatalog(image);
                }
            }
        }
    }

    /**
     * The catalog's image is used as the icon only while no photo path is stored, so a captured
     * photo is not replaced.
     */
    private void updateImageCatalogIfNeed(Catalog catalog) {
        if (TextUtils.isEmpty(shipmentInput.getImagePath())) {
            picasso.load(Config.getImageUrl(catalog.getImage()))
                    .placeholder(R.drawable.default_capture_image)
                    .error(R.drawable.default_capture_image)
                    .into(binding.ivIcon);
        }

    }

    /**
     * Shows the progress bar here and hides it in both the success and the error callback; onClick
     * reads its visibility to block new captures.
     */
    private void updateImageCatalog(final Bitmap src) {
        binding.pgbLoadIcon.setVisibility(View.VISIBLE);
        Observable.fromCallable(() -> {
            // nanoTime in the file name keeps successive captures from overwriting each other.
            File dest = new File(configManager.getDirectoryStoreImages(), String.format("image_%d.jpg", System.nanoTime()));

            Timber.i("start saving image");
            // Scales the bitmap down to Config.MAX_IMAGE_SIZE before writing, and the circle crop
            // below is made from that scaled copy.
            Bitmap image = Util.getBitmapWithMaxSize(src, Config.MAX_IMAGE_SIZE);
            boolean isComplete = Util.writeBitmapDisk(image, dest);
            Timber.i("is saved: %b; path: %s", isComplete, dest.getAbsolutePath());
            // The path is stored on the worker thread, once the file is written, before the circular
            // bitmap is returned for display.
            if (isComplete) {
                // The path is only recorded when the write succeeded. Otherwise the bitmap is
                // still shown, but the draft keeps its previous path.
                shipmentInput.setImagePath(dest.getAbsolutePath());
            }
            return new CircleTransform().transform(image);
        })
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(bitmap -> {
                    binding.ivIcon.setImageBitmap(bitmap);
                    binding.pgbLoadIcon.setVisibility(View.GONE);
                }, error -> {
                    Timber.d(error, "resize image error");
                    binding.pgbLoadIcon.setVisibility(View.GONE);
                });
    }

    /**
     * Cancelling the dialog keeps whatever delivery time was already entered.
     */
    @Override
    public void onCancelInput() {

    }

    @Override
    public void onAccept(int hour, int minute, int typeTime) {
        // typeTime 0 gives the "Trước" prefix and any other value gives "Sau". Minutes are not
        // zero-padded, so 0, 9, 5 produces "Trước 9h:5m".
        String timeDeliver = new StringBuilder()
                .append((typeTime == 0) ? "Trước" : "Sau")
                .append(" ")
                .append(String.valueOf(hour))
                .append("h:")
                .append(String.valueOf(minute))
                .append("m")
                .toString();
        binding.etTimeDeliver.setText(timeDeliver);
        shipmentInput.setTimeDeliver(timeDeliver);
    }
}
