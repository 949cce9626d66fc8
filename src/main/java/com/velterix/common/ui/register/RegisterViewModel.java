/*
 * Base view model for a registration screen. It builds an empty RegisterModel and offers bindable
 * error texts for both fields. On the register click it refreshes those texts, and it starts the
 * subclass's performRegister only when Validator accepts both values. Success is reported through
 * Listener together with the registered model.
 */
package com.velterix.common.ui.register;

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

public abstract class RegisterViewModel extends BaseViewModel<RegisterModel> {


    public RegisterViewModel(Context context) {
        this.context = context;
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Bindable
    public String getUsernameError() {
        // Validity is checked before emptiness, so any value Validator accepts returns null. An
        // empty field that fails yields "", and any other failing value yields the
        // username_invalid string.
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
    public RegisterModel createModel() {
        return new RegisterModel(ObservableString.newInstance(), ObservableString.newInstance());
    }

    public final View.OnClickListener onClickRegister = v -> {
        Timber.i("model info: %s", model.toString());

        notifyPropertyChanged(BR.usernameError);
        notifyPropertyChanged(BR.passwordError);

        // exec receives the Subscription only after validation, so invalid input never reaches
        // performRegister.
        if (Validator.isValid(model.getUsername().get(), model.getPassword().get())) {
            exec(performRegister(model));
        }
    };

    protected abstract Subscription performRegister(RegisterModel model);

    public final ObservableBoolean loading = new ObservableBoolean(false);

    private final Context context;
    @NonNull
    protected Listener listener;

    public interface Listener {

        void onRegisterSuccess(RegisterModel registerModel);
    }
}
