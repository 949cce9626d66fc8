/*
 * Base view model for a login screen. It creates an empty LoginModel and exposes bindable error
 * texts for both fields. On the login click it refreshes those errors and, only when Validator
 * accepts both values, passes the Subscription from the subclass's performLogin to exec; results
 * go out through Listener.
 */
package com.velterix.common.ui.login;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.View;

import com.velterix.common.BR;
import com.velterix.common.R;
import com.velterix.common.databinding.ObservableString;
import com.velterix.common.ui.base.BaseViewModel;
import com.velterix.common.util.Validator;

import rx.Subscription;

import timber.log.Timber;

public abstract class LoginViewModel extends BaseViewModel<LoginModel> {

    @NonNull
    protected Listener listener;

    public LoginViewModel(Context context) {
        this.context = context;
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * Three outcomes: null for a valid username, "" for an empty one so no message text shows, and
     * the username_invalid string otherwise.
     */
    @Bindable
    public String getUsernameError() {
        if (Validator.isValidUsername(model.getUsername().get())) return null;
        else if (model.getUsername().isEmpty()) return "";
        else return context.getString(R.string.username_invalid);
}

    @Bindable
    public String getPasswordError() {
        if (Validator.isValidPassword(model.getPassword().get())) return null;
        else if (model.getPassword().isEmpty()) return "";
        else return context.getString(R.string.password_invalid);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel(ObservableString.newInstance(), ObservableString.newInstance());
    }

    @Override
    public LoginModel getModel() {
        return super.getModel();
    }

    public final View.OnClickListener onClickLogin = v -> {
        Timber.i("model info: %s", model.toString());

        // Both notifications make bound views call the two error getters again, so the errors
        // shown match the text at the moment of the click.
        notifyPropertyChanged(BR.usernameError);
        notifyPropertyChanged(BR.passwordError);

        if (Validator.isValid(model.getUsername().get(), model.getPassword().get())) {
            exec(performLogin(model));
        }
    };

    protected abstract Subscription performLogin(LoginModel model);

    public final ObservableBoolean loading = new ObservableBoolean(false);

    protected final Context context;

    public interface Listener {

        void onLoginSuccess(boolean success);
    }
}
