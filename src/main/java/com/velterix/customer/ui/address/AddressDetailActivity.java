/*
 * Screen that shows one stored address or collects a new one, using a negative id to mark add
 * mode. A negative id opens all five InputViews as editable fields with a Complete button. A
 * non-negative id loads the record off the main thread, shows it as read-only titles, and offers a
 * toolbar toggle into editing. Saving, from Complete or from leaving edit mode, copies the five
 * inputs into the Address found by id, or a new one, and saves it. The outcome is reported by
 * toast and result code.
 */
package com.velterix.customer.ui.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.velterix.common.model.Address;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityAddressDetailBinding;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.misc.InputView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Shows a saved address, or creates a new one, and lets the user edit it.
 */
public class AddressDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Negative means add mode; it comes from the intent extra and is reset to -1 when loading
     * fails.
     */
    private long id;

    private ActivityAddressDetailBinding binding;

    private View btnComplete;

    private InputView inpName;
    private InputView inpPhone;
    private InputView inpStreet;
    private InputView inpState;
    private InputView inpCity;

    /**
     * Holds the five inputs so the edit-mode check and the title/input swaps can loop over them.
     */
    private List<InputView> listInput = new ArrayList<>();

    @Inject
    SimpleToast toast;

    /**
     * The id travels as the long extra "id"; a negative value opens the screen for a new address.
     */
    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_detail);
        setToolbar(binding.toolbarLayout.toolbar);
        setTitle("Địa chỉ");
        findViews(binding.getRoot());
        // Without an "id" extra the field keeps its default of 0, which is not negative, so the
        // screen tries to load record 0 instead of entering add mode.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getLongExtra("id", -1);
        }
        // Example: an intent built with id -1 calls showAsAddNew, while one built with 7 calls
        // loadDetail(7).
        if (id < 0) {
            showAsAddNew();
        } else {
            loadDetail(id);
        }
    }

    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }

    private void findViews(View rootView) {
        btnComplete = rootView.findViewById(R.id.btnComplete);
        inpName = (InputView) rootView.findViewById(R.id.inpName);
        inpPhone = (InputView) rootView.findViewById(R.id.inpPhone);
        inpStreet = (InputView) rootView.findViewById(R.id.inpStreet);
        inpState = (InputView) rootView.findViewById(R.id.inpState);
        inpCity = (InputView) rootView.findViewById(R.id.inpCity);

        btnComplete.setOnClickListener(this);

        inpPhone.getEtInput().setInputType(InputType.TYPE_CLASS_PHONE);

        // Tapping the phone title dials the number shown there; an empty title does nothing. The
        // underline is added on the next line.
        inpPhone.getTvTitle().setOnClickListener(view -> {
            String phone = inpPhone.getTvTitle().getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                Utils.callPhoneNumber(this,phone);
            }
        });
        inpPhone.getTvTitle().setPaintFlags(inpPhone.getTvTitle().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Cleared first so a second findViews call does not add the same inputs twice.
        listInput.clear();
        listInput.add(inpName);
        listInput.add(inpPhone);
        listInput.add(inpStreet);
        listInput.add(inpState);
        listInput.add(inpCity);
    }

    /**
     * Nothing runs until subscription, and the body then reads the inputs' current text on
     * whatever scheduler the caller applies. An existing record found by id is updated in place.
     * When none matches, including for a negative id, a fresh Address is filled and saved. Success
     * emits the single value "Complete" and does not call onCompleted.
     */
    private Observable<String> saveAddressObservable() {
        return Observable.create(subscriber -> {
            try {
                Timber.i("start saving");
                Address address = Address.Util.getAddressById(id);
                if (address == null) {
                    Timber.i("Save as new address");
                    address = new Address();
                }
                address.setName(inpName.getTextInput());
                address.setPhone(inpPhone.getTextInput());
                address.setStreetName(inpStreet.getTextInput());
                address.setDistrict(inpState.getTextInput());
                address.setCity(inpCity.getTextInput());
                address.save();
                Timber.i("Save completed");
                subscriber.onNext("Complete");
            } catch (Exception e) {
                Timber.e(e, "Error when save data");
                subscriber.onError(e);
            }

        });
    }

    private void saveToDb() {
        Timber.i("check and save data before close screen");
        // Saves only when the name is non-empty and either no input's edit field is visible or the
        // screen is in add mode. Example: Complete in add mode with an empty name shows the
        // please-input toast. Finishing an edit of record 7 with a name passes once
        // closeEditAndUpdate has turned each field back into a title.
        if ((!isEditMode() || id < 0) && isNeedSave()) {
            Timber.i("is edited && not in edit mode => saved");
            saveAddressObservable().compose(TransformerGenerator.applySchedulersNewThread())
                    .subscribe(result -> {
                        Timber.i("Save address to db complete");
                        toast.showShort(R.string.save_address_successful);
                        setResult(RESULT_OK);
                        // Only add mode closes the screen after saving; an edited existing record
                        // stays open.
                        if (id < 0) {
                            finish();
                        }
                    }, error -> {
                        // A failed save is only logged, with no toast.
                        Timber.e(error, "Save added failed");
                    });
        } else {
            toast.showShort(R.string.please_input_full_info);
        }
    }

    /**
     * True as soon as one input's edit field is visible, not only when all are.
     */
    private boolean isEditMode() {
        for (InputView ip : listInput) {
            if (ip.getEtInput().getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the name is required; the other four fields may be left empty.
     */
    private boolean isNeedSave() {
        return !TextUtils.isEmpty(inpName.getTextInput());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnComplete) {
            saveToDb();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit/done toggle appears only for an existing record, judged by id when the menu is
        // built.
        if (id >= 0) {
            getMenuInflater().inflate(R.menu.address_detail_screen, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.mniEditDone:
                // The checked state tracks edit mode. Tapping while checked ends editing and
                // saves, and tapping while unchecked starts editing.
                boolean check = item.isChecked();
                item.setChecked(!check);
                if (check) {
                    item.setTitle(R.string.edit_toolbar);
                    item.setIcon(R.drawable.ic_mode_edit_white_24dp);
                    closeEditAndUpdate();
                } else {
                    item.setTitle(R.string.label_done);
                    item.setIcon(R.drawable.ic_done_white_24dp);
                    makeEditable();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void closeEditAndUpdate() {
        for (InputView ip : listInput) {
            // Copies each edited value into its title before switching it back, so the read-only
            // view shows the new text.
            ip.getTvTitle().setText(ip.getEtInput().getText().toString());
            ip.showAsTitle();
        }
        saveToDb();
    }

    private void showAsAddNew() {
        btnComplete.setVisibility(View.VISIBLE);
        makeEditable();
    }

    private void loadDetail(Long id) {
        // Loads on a new thread and delivers the record or the error on the main thread.
        Address.Util.getAddressByIdObservable(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                            displayInfo(success);
                        },
                        error -> {
                            // Falls back to add mode, with its negative id, so a later save adds
                            // the address.
                            AddressDetailActivity.this.id = -1;
                            showAsAddNew();
                            Timber.e(error, "error when get detail");
                        });
    }

    private void makeEditable() {
        for (InputView ip : listInput) {
            // Seeds each edit field from its current title, so editing starts from the values
            // shown.
            ip.getEtInput().setText(ip.getTvTitle().getText().toString());
            ip.showAsInput();
        }
    }

    private void displayInfo(Address data) {
        // Read mode hides Complete, so saving there goes through the toolbar toggle.
        btnComplete.setVisibility(View.GONE);
        inpName.getTvTitle().setText(getTextBold(data.getName()));
        inpPhone.getTvTitle().setText(Util.formatString(data.getPhone()));
        inpStreet.getTvTitle().setText(Util.formatString(data.getStreetName()));
        inpState.getTvTitle().setText(Util.formatString(data.getDistrict()));
        inpCity.getTvTitle().setText(Util.formatString(data.getCity()));
    }

    /**
     * Only the name is shown bold, by wrapping its formatted text in a bold tag and parsing it as
     * HTML.
     */
    private Spanned getTextBold(String text) {
        return Html.fromHtml("<b>" + Util.formatString(text) + "</b>");
    }
}
