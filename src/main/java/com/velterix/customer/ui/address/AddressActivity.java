/*
 * Shows the saved addresses in a searchable list with pull-to-refresh and swipe handling, and
 * opens a detail screen to add or edit an address. Every load goes through loadAddressBook, which
 * queries on a new thread and passes the result to displayDataOnListView on the main thread. That
 * method attaches a fresh adapter and swipe helper each time. A delete asked from a row's menu
 * runs through confirmDeleteAddress, which checks shipment references and the default sender
 * address before it shows a confirm or an alert dialog. An OK result from the detail screen, or a
 * finished delete, reloads the list with the current search text.
 */
package com.velterix.customer.ui.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.raizlabs.android.dbflow.annotation.NotNull;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.databinding.CustomBindingAdapter;
import com.velterix.common.model.Address;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.model.ShipmentInput_Table;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.common.view.VelteRixDialogFragment;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityAddressBookBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Address book activity.
 */
public class AddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code passed to every detail-screen launch; onActivityResult does not compare against
     * it.
     */
    private static final int REQUEST_ADDRESS_CODE = 99;

    private ActivityAddressBookBinding binding;

    /**
     * Starts true, so the first onResume after onCreate reloads the list once more with the
     * current search text; afterwards only an OK result sets it again.
     */
    private boolean isNeedReload = true;

    /**
     * The address whose delete check was dropped by a pause before it finished; onResume checks it
     * again.
     */
    private Address addressToCheck;

    /**
     * Kept so the next load can detach this helper before it attaches a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    @Inject
    ConfigManager configManager;

    public static Intent getCallingIntent(final Context context) {
        return new Intent(context, AddressActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before initViews, because menu actions on the list use
        // configManager.
        getComponent().inject(this);

        // Inflate the layout using data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_book);

        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(R.string.address_book);

        initViews();
    }

    @Override
    protected ViewModel getViewModel() {
        // No view model for this activity
        return EmptyViewModel.newInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.address_history_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();

        switch (id) {
            case R.id.mniAdd:
                // An id of -1 asks the detail screen for a new address rather than an existing
                // one.
                navigator.goToAddressDetail(this, -1L, REQUEST_ADDRESS_CODE);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // Initialize recycler view
        binding.rvContainer.clearOnScrollListeners();

        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider, false));
        binding.rvContainer.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContainer.setLayoutManager(layoutManager);

        // Search runs on the keyboard's search action, or on IME_NULL (the Enter key); the text is
        // passed untrimmed.
        binding.etSearch.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_NULL) {
                loadAddressBook(binding.etSearch.getText().toString());
                handled = true;
            }

            return handled;
        });

        // First load shows every address, because the search text is empty.
        loadAddressBook("");
    }

    private void loadAddressBook(String name) {
        CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, true);
        // Empty or null text loads all addresses; anything else, even a single space, filters by
        // name.
        Observable<List<Address>> observable = TextUtils.isEmpty(name)
                ? Address.Util.getAllAddress()
                : Address.Util.getAddressByUsername(name);
        // The result is delivered on the main thread, so the list and the refresh indicator are
        // touched only there; on error the spinner stops and the current list stays.
        exec(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            displayDataOnListView(success);
                            CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
                        },
                        error -> {
                            CustomBindingAdapter.setRefreshing(binding.swipeRefreshLayout, false);
                            Timber.e(error, "Error when loading address from db");
                        }
                )
        );
    }

    private void displayDataOnListView(List<Address> data) {
        // An empty result only hides the list; the adapter from the previous load stays attached.
        if(data == null || data.isEmpty()) {
            binding.rvContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.rvContainer.setVisibility(View.VISIBLE);
            final AddressAdapter adapter = new AddressAdapter(data);
            binding.rvContainer.setAdapter(adapter);

            // Drag is disabled (zero drag flags), and only left and right swipes are reported.
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    RecyclerView.Adapter adapter = binding.rvContainer.getAdapter();
                    // The position is passed as given, even if the holder is no longer bound and
                    // reports NO_POSITION.
                    if (adapter != null && adapter instanceof AddressAdapter) {
                        ((AddressAdapter) adapter).remove(viewHolder.getAdapterPosition());
                    }
                }
            };

            // The helper of an earlier load is detached, so only one handles the swipes.
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(binding.rvContainer);

            // Delete goes through the reference check; view opens the detail screen for that
            // address's id, and its result reloads the list on return.
            adapter.setOnClickContextMenuListener(new AddressAdapter.OnClickContextMenuListener() {
                @Override
                public void onDelete(Address address) {
                    confirmDeleteAddress(address);
                }

                @Override
                public void onView(Address address, int position) {
                    navigator.goToAddressDetail(AddressActivity.this, address.getId(), REQUEST_ADDRESS_CODE);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Trimmed here, so a whitespace-only field reloads all addresses, unlike the search
        // action.
        loadAddressBook(binding.etSearch.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared after reloading, so ordinary resumes do not query again.
        if (isNeedReload) {
            updateSearchResult();

            isNeedReload = false;
        }
        // Reruns a check that started but never delivered a result, so the dialog still appears
        // once the screen is back.
        if (addressToCheck != null) {
            confirmDeleteAddress(addressToCheck);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code counts; the reload itself waits for onResume.
        if (resultCode == RESULT_OK) {
            isNeedReload = true;
        }
    }

    private void confirmDeleteAddress(final Address address) {
        if (address != null) {
            // The reference count and the default-address lookup run on the io scheduler; the
            // dialog choice is made back on the main thread, only while the screen is resumed.
            addressToCheck = address;
            // Remembered before the check starts; both result paths clear it, so onResume retries
            // only an unfinished check.
            exec(Observable.fromCallable(()->{
                Address defaultAddr = configManager.getDefaultFromAddress();
                // Counts shipment inputs that use this address as either sender or receiver.
                long count = new Select().from(ShipmentInput.class)
                        .where(ShipmentInput_Table.addressFrom_id.eq(address.getId()))
                        .or(ShipmentInput_Table.addressTo_id.eq(address.getId()))
                        .count();
                // Removable only with no references and when it is not the default sender. For
                // example, count 0 with no default gives true, count 0 with the default's id equal
                // gives false, and count 2 gives false.
                return count <= 0 && (defaultAddr == null || defaultAddr.getId() != address.getId());
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isRemoveable -> {
                        addressToCheck = null;
                        if (isRemoveable) {
                            showDialogConfirm(address);
                        } else {
                            showDialogAlert(address);
                        }
                    }, throwable -> {
                        addressToCheck = null;
                        Timber.d(throwable, "error when check shipment reference");
                    }));
        }
    }

    private void showDialogAlert(@NotNull Address address) {
        // Alert with a single OK button, naming the address by its formatted text.
        VelteRixDialogFragment dlg = new VelteRixDialogFragment.Builder()
                .setTitle(getString(R.string.alert))
                .setMessage("Địa chỉ " + address.getFormattedAddress() + "; đang được sử dụng để tạo shipment nên không thể xoá được")
                .setRightButton(getString(R.string.ok_text), (fragment, view) -> {
                    // Notifying the adapter redraws every row, so a row changed by the swipe is
                    // shown again from the adapter's data.
                    RecyclerView.Adapter adapter = binding.rvContainer.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    fragment.dismiss();
                }).build();
        // Not cancelable, so the list refresh in the button handler always runs before the dialog
        // goes away.
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(), "dlg_show_dialog_alert");
    }

    private void showDialogConfirm(@NotNull Address address) {
        StringBuilder content = new StringBuilder();
        content.append(getString(R.string.sure_for_delete_address_history)).append(address.getName());
        // The formatted part is added only when present, so the message never ends in a bare
        // separator.
        if (!TextUtils.isEmpty(address.getFormattedAddress())) {
            content.append(" - ").append(address.getFormattedAddress());
        }
        VelteRixDialogFragment dlg = new VelteRixDialogFragment.Builder()
                .setTitle(getString(R.string.alert))
                .setMessage(content.toString())
                .setLeftButton(getString(R.string.no_text), (fragment, view) -> {
                    RecyclerView.Adapter adapter = binding.rvContainer.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    fragment.dismiss();
                })
                .setRightButton(getString(R.string.yes_text), (fragment, view) -> {
                    // Dismissed before the delete starts; the list updates only after the delete
                    // finishes.
                    fragment.dismiss();
                    deleteAddressHistory(address);
                })
                .build();
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(), "dlg_confirm_delete_address");
    }

    private void deleteAddressHistory(final Address address) {
        // The delete runs on a new thread outside exec, so it keeps running even if the screen is
        // paused.
        Observable.fromCallable(() -> {
            address.delete();

            return true;
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            Timber.i("delete address id: " + address.getId() + " completed");

            // Reloads with the current search text, so the deleted row disappears and the filter
            // is kept.
            updateSearchResult();
        }, error -> {
            // A failed delete is only logged; the list is not reloaded.
            Timber.i("delete address id: " + address.getId() + " failed with error " + error.getMessage());
        });
    }

    private void updateSearchResult() {
        String keyword = "";
        // Any exception while reading the field falls back to the empty keyword, which loads every
        // address.
        try {
            keyword = binding.etSearch.getText().toString();
        } catch (Exception e) {
        }

        loadAddressBook(keyword);
    }
}
