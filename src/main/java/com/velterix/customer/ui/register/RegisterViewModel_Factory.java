/*
 * Builds RegisterViewModel instances for the dependency graph. get() pulls a context, API client
 * and toast helper from their providers and passes them to the constructor. It then runs the
 * members injector over the new object, so any field injection declared on the class hierarchy
 * happens after construction. The static create method is how callers obtain a factory.
 */
package com.velterix.customer.ui.register;

import android.content.Context;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.SimpleToast;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
    private final MembersInjector<RegisterViewModel> registerViewModelMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ShipmeApi> apiProvider;
    private final Provider<SimpleToast> toastProvider;

    public RegisterViewModel_Factory(MembersInjector<RegisterViewModel> registerViewModelMembersInjector,
                                     Provider<Context> contextProvider,
                                     Provider<ShipmeApi> apiProvider,
                                     Provider<SimpleToast> toastProvider) {
        // The asserts only check when assertions are enabled; in a normal run a null provider is
        // kept and fails on the first get().
        assert registerViewModelMembersInjector != null;
        this.registerViewModelMembersInjector = registerViewModelMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
    }

    @Override
    public RegisterViewModel get() {
        // Every get() calls the constructor, so each call yields a fresh object. The constructor
        // arguments are resolved first, and members injection runs afterwards on the finished
        // instance.
        return MembersInjectors.injectMembers(
                registerViewModelMembersInjector, new RegisterViewModel(contextProvider.get(), apiProvider.get(), toastProvider.get()));
    }

    /**
     * Forwards unchanged to the constructor; it exists so callers can depend on the Factory type
     * only.
     */
    public static Factory<RegisterViewModel> create(MembersInjector<RegisterViewModel> registerViewModelMembersInjector,
                                                    Provider<Context> contextProvider,
                                                    Provider<ShipmeApi> apiProvider,
                                                    Provider<SimpleToast> toastProvider) {
        return new RegisterViewModel_Factory(registerViewModelMembersInjector,
                contextProvider, apiProvider, toastProvider);
    }
}
