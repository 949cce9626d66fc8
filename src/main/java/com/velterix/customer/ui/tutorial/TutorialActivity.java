/*
 * Shows a five-page tutorial pager and lets a customer sign in with Facebook, then routes to home
 * or to an address screen. onCreate initialises the Facebook SDK and injects dependencies before
 * binding the layout, since the binding and listener use the injected view model. A successful
 * Facebook login stores a social login parameter on the view model, which calls the backend and
 * reports back through the Listener methods. onCheckUpdateAddress then picks between the address
 * screen and home. The address screen's result returns through onActivityResult, which also
 * forwards every result to the Facebook callback manager.
 */
package com.velterix.customer.ui.tutorial;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.Role;
import com.velterix.common.databinding.ActivityTutorialBinding;
import com.velterix.common.model.Address;
import com.velterix.common.model.SocialType;
import com.velterix.common.rest.param.UserLoginSocialParam;
import com.velterix.common.ui.base.CloseActivity;
import com.velterix.common.ui.tutorial.TutorialFragment;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.R;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TutorialActivity extends BaseActivity implements TutorialViewModel.Listener {

    /**
     * Request code given to the address screen and matched again in onActivityResult.
     */
    private static final int REQUEST_UPDATE_ADDRESS = 100;

    private ActivityTutorialBinding binding;
    /**
     * Created in initLoginButton during onCreate; onActivityResult dereferences it, so it must
     * exist before any result arrives.
     */
    CallbackManager callbackManager;

    @Inject
    TutorialViewModel viewModel;

    @Inject
    SimpleToast toast;

    @Inject
    CustomerManager customerManager;

    @Inject
    ConfigManager configManager;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout containing the LoginButton is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Injection must come before the view model is bound and given its listener below.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        binding.setViewModel(viewModel);
        viewModel.setListener(this);
        viewModel.onCreate();
        initLoginButton();
        initViewPager();
    }

    private void initViewPager() {
        Timber.i("Init tutorial page...");
        List<TutorialFragment> items = new ArrayList<>();

        // Pages are numbered 1 to 5 for TutorialFragment.newInstance, so pager position 0 shows
        // page 1.
        for (int i = 1; i <= 5; i++) {
            Timber.i("init page: " + i);
            items.add(TutorialFragment.newInstance(i));
        }

        FragmentPagerAdapter adapter = new TutorialPageAdapter(getSupportFragmentManager(), items);
        binding.vpMain.setAdapter(adapter);
        binding.vpiMain.setViewPager(binding.vpMain);
        Timber.i("setting adapter done");

        binding.vpiMain.setStrokeWidth(0.25f);
        // Colours are ARGB: 0xFFffffff is opaque white for stroke and fill, while page colour 0 is
        // fully transparent.
        binding.vpiMain.setStrokeColor(0xFFffffff);
        binding.vpiMain.setPageColor(0);
        binding.vpiMain.setFillColor(0xFFffffff);
        binding.vpiMain.setRadius((float) 8.0);
    }

    private static class TutorialPageAdapter extends FragmentPagerAdapter {

        private List<TutorialFragment> items;

        public TutorialPageAdapter(FragmentManager fm, List<TutorialFragment> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the end yield null; getCount keeps the pager from asking for them.
            if (items == null || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return (items == null || items.isEmpty()) ? 0 : items.size();
        }
    }

    private void initLoginButton() {
        callbackManager = CallbackManager.Factory.create();

        LoginButton loginButton = binding.btnLoginViaFacebook;
        // Only the email read permission is requested.
        loginButton.setReadPermissions("email");
        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Token, FACEBOOK type and customer role form the parameter; performLoginFacebook
                // does nothing while the model has no parameter.
                viewModel.getModel().setParam(
                        new UserLoginSocialParam(
                                loginResult.getAccessToken().getToken(),
                                SocialType.FACEBOOK,
                                Role.CUSTOMER.getRole()));
                viewModel.performLoginFacebook();
            }

            @Override
            public void onCancel() {
                Timber.i("Login facebook canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.e("Error when login with facebook", exception);
                toast.showShort(exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so Facebook login results reach the registered callback,
        // independent of the address request check below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPDATE_ADDRESS) {
            // RESULT_OK goes home; any other result, such as a cancelled address screen, closes
            // activities through CloseActivity.closeAll.
            if (resultCode == RESULT_OK) {
                navigator.goToHome(this);
            } else {
                CloseActivity.closeAll(this);
            }
        }
    }

    @Override
    protected TutorialViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGoToRegister() {
        navigator.goToRegister(this);
    }

    @Override
    public void onGoToLogin() {
        navigator.goToLogin(this);
    }

    @Override
    public void onCheckUpdateAddress() {
        // A missing address or one without a valid id opens the address screen for a result,
        // otherwise the user goes straight home.
        Address address = configManager.getDefaultFromAddress();
        if (address == null || !address.isValidAddressId()) {
            navigator.goToUpdateAddress(this, true, REQUEST_UPDATE_ADDRESS);
        } else {
            onGoToHome();
        }
    }

    @Override
    public void onGoToHome() {
        navigator.goToHome(this);
        // Only the Facebook SDK session ends here; the app session stored by the view model on
        // login stays.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onLoginSocialFailed(Throwable error) {
        // Failure also ends the Facebook session before the error message is shown.
        LoginManager.getInstance().logOut();
        toast.showShort(error.getMessage());
    }
}
