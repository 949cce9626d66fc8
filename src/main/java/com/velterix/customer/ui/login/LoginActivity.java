/*
 * Shows the login screen, optionally pre-filling username and password from a LoginModel passed in
 * the launch intent, and routes the user after a successful login. The injected LoginViewModel is
 * bound to the layout and calls back onLoginSuccess. When the customer has no default address, the
 * activity opens the address screen for a result, and onActivityResult then goes home on success
 * or closes every activity otherwise.
 */
package com.velterix.customer.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velterix.common.databinding.ActivityLoginBinding;
import com.velterix.common.ui.base.CloseActivity;
import com.velterix.common.ui.login.LoginModel;
import com.velterix.customer.R;
import com.velterix.customer.ui.base.BaseActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LoginActivity extends BaseActivity implements LoginViewModel.Listener {
  /**
   * Wraps the model with Parceler under the "model" key that onCreate reads back; a null model
   * leaves the extra out, so no pre-fill happens.
   */
  public static Intent getCallingIntent(Context context, LoginModel model) {
    Intent intent = new Intent(context, LoginActivity.class);
    if (model != null) intent.putExtra("model", Parcels.wrap(model));
    return intent;
  }

  @Inject LoginViewModel viewModel;
  private ActivityLoginBinding binding;

  /**
   * Request code that ties the address-update screen started in onLoginSuccess to its result in
   * onActivityResult.
   */
  private static final int REQUEST_UPDATE_ADDRESS = 100;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    // Injection must run before the model copy and binding below, which dereference viewModel.
    getComponent().inject(this);
    if (getIntent().hasExtra("model")) {
      LoginModel model = Parcels.unwrap(getIntent().getParcelableExtra("model"));
      // Copies only the two field values into the view model's own model rather than replacing
      // that model.
      viewModel.getModel().getUsername().set(model.getUsername().get());
      viewModel.getModel().getPassword().set(model.getPassword().get());
    }
    binding.setViewModel(viewModel);
    viewModel.setListener(this);
  }

  @Override
  protected LoginViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_UPDATE_ADDRESS) {
      if (resultCode == RESULT_OK) {
        navigator.goToHome(this);
      } else CloseActivity.closeAll(this);
    }
  }

  @Override
  public void onLoginSuccess(boolean isShouldUpdateAddress) {
    if(isShouldUpdateAddress) {
      navigator.goToUpdateAddress(this, true, REQUEST_UPDATE_ADDRESS);
    } else {
      navigator.goToHome(this);
    }
  }
}
