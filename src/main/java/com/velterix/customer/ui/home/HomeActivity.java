/*
 * Main screen of the customer app. It lists active shipments, fills the drawer header with a
 * greeting and an avatar, and hosts the menu and drawer actions. onCreate injects dependencies,
 * starts SyncService, and starts GCM registration when Play Services is available. It then binds
 * HomeViewModel and registers this activity as its listener. The view model calls back into
 * onDisplayShipment and the onGoTo methods, which forward to the navigator. A Push on the bus
 * reloads the active shipments. Logout asks for confirmation, calls the API, and clears session
 * and customer data whether the call succeeds or fails.
 */
package com.velterix.customer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.model.Shipment;
import com.velterix.common.model.gcm.Push;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.DialogUtil;
import com.velterix.common.util.PlayServiceUtil;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.common.view.VelteRixDialogFragment;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityHomeBinding;
import com.velterix.customer.service.SyncService;
import com.velterix.customer.service.gcm.RegistrationIntentService;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends BaseActivity implements
        HomeViewModel.Listener,HomeAdapter.Listener {

    /**
     * Request code passed to PlayServiceUtil.checkPlayServices in setupGcm.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it asks the user to confirm closing the app.
        DialogUtil.autoShowDialogConfirmCloseApp(this, getSupportFragmentManager());
    }

    public static Intent getCallingIntent(Context context){
        return new Intent(context,HomeActivity.class);
    }

    /**
     * These fields are not private because HomeActivity_MembersInjector, in the same package,
     * assigns them directly during getComponent().inject(this).
     */
    @Inject HomeViewModel viewModel;
    @Inject SimpleToast toast;
    @Inject ShipmeApi api;
    @Inject SessionManager sessionManager;
    @Inject Picasso picasso;
    @Inject CustomerManager customerManager;

    /**
     * Set in onCreate. The setTitle override reads it, so any title change must come after
     * setContentView.
     */
    ActivityHomeBinding binding;

    @Override
    protected void handlerBus(Object obj) {
        // Objects on the bus other than Push are ignored.
        if(obj instanceof  Push){
            // A push arrived: reload the active shipments
            viewModel.loadActiveShipment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the profile item is handled here; every other item falls through to the base class.
        switch (id) {
            case R.id.mniProfile:
                navigator.goToProfile(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of viewModel, customerManager or picasso further down.
        getComponent().inject(this);
        // SyncService.start is called every time this activity is created, not only on first
        // launch.
        SyncService.start(this);
        setupGcm();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setToolbar(binding.toolbarLayout.toolbar);
        setDrawer(binding.drawerLayout);
        setTitle(R.string.shipme);
        // The listener is set before binding so that callbacks from the view model already reach
        // this activity.
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider_smallest_yellow));

        // Posted to run after the current onCreate pass. Both header views are looked up inside
        // nvView, and each step is skipped if its view is not found.
        binding.nvView.post(() -> {
            String hello = getString(R.string.hello_name,customerManager.get().getNameDisplay());
            TextView tvUsername = (TextView) binding.nvView.findViewById(R.id.tvUsername);
            if(tvUsername != null) tvUsername.setText(hello);

            ImageView ivAvatar = (ImageView) binding.nvView.findViewById(R.id.ivAvatar);
            if(ivAvatar != null){
                // Loads the avatar URL built by Config.getImageUrl and crops it to a circle. The
                // same drawable is shown while loading and on error.
                picasso.load(Config.getImageUrl(customerManager.get().getImage()))
                        .placeholder(R.drawable.shipme_orange)
                        .error(R.drawable.shipme_orange)
                        .transform(new CircleTransform())
                        .into(ivAvatar);
            }
        });

    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar TextView. Activity.setTitle(int) calls
        // setTitle(CharSequence), so setTitle(R.string.shipme) also lands here.
        binding.toolbarLayout.toolbarTitle.setText(title);
    }

    private void setupGcm() {
        // When the check fails, GCM registration is not started.
        if (PlayServiceUtil.checkPlayServices(this, PLAY_SERVICES_RESOLUTION_REQUEST)) {
            Timber.i("Google play service available -> start service");
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }



    @Override
    protected ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToShipmentManager() {
        navigator.goToShipmentManager(this);
    }

    @Override
    public void onGoToAddressBook() {
        navigator.goToAddressBook(this);
    }

    @Override
    public void onGoToHistory() {
        navigator.goToHistory(this);
    }

    @Override
    public void onGoToTransaction() {
        navigator.goToTransaction(this);
    }

    @Override
    public void onGoToPromotion() {
    navigator.goToPromotion(this);
    }

    @Override
    public void onGoToProfile() {
        navigator.goToProfile(this);
    }

    @Override
    public void onGoToBank() {
        navigator.goToBank(this);
    }

    @Override
    public void onCallSupporter() {


    }

    @Override
    public void onRequestLogout() {

        // The left button has no listener. The right button dismisses the dialog, shows the
        // loading view and calls logout on IO schedulers, retrying up to
        // Config.DEFAULT_RETRY_TIMES times.
        VelteRixDialogFragment dlg = new VelteRixDialogFragment.Builder()
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.confirm_logout))
                .setLeftButton(getString(R.string.no_text),null)
                .setRightButton(getString(R.string.yes_text), (fragment, v) -> {
                    fragment.dismiss();
                    toast.showLong(getString(R.string.loggingout));
                    binding.viewLoading.setLoading(true);
                    exec(api.logout()
                            .compose(TransformerGenerator.applySchedulersIO())
                            .retry(Config.DEFAULT_RETRY_TIMES)
                            .subscribe(result -> {
                                Timber.i("Logout success");
                                sessionManager.remove();
                                customerManager.delete();
                                navigator.goToTutorial(HomeActivity.this);
                                binding.viewLoading.setLoading(false);
                            }, (error) -> {
                                Timber.e("Logout failed",error);
                                sessionManager.remove();
                                customerManager.delete();
                                navigator.goToTutorial(HomeActivity.this);
                                binding.viewLoading.setLoading(false);
                            }));
                }).build();
        // Not cancelable, so the dialog only closes through one of its two buttons.
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(),"confirm_logout_dialog");
    }

    @Override
    public void onGoToCreateShipment() {
        navigator.goToCreateShipment(this);
    }

    @Override
    public void onDisplayShipment(List<Shipment> result) {
        // A new adapter is built for every list that is delivered, replacing the old one.
        HomeAdapter adapter = new HomeAdapter(result);
        adapter.setListener(this);
        binding.rvContainer.setAdapter(adapter);

        // The news block is shown only when there are no active shipments.
        if(result.isEmpty()){
            binding.llNews.setVisibility(View.VISIBLE);
        }else{
            binding.llNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadActiveShipmentFailed(Throwable error) {
    }

    @Override
    public void onClickShipment(Shipment shipment) {
        // Tapping a shipment opens its tracking screen.
        navigator.goToTracking(this,shipment);
    }
}
