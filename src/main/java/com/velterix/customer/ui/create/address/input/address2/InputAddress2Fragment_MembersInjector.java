/*
 * Dagger members injector that fills the injected fields of InputAddress2Fragment from four
 * providers. injectMembers first sets the navigator and bus inherited from BaseFragment through
 * BaseFragment_MembersInjector, then sets toast and api directly. It can assign those two because
 * they are package-private and share this package. create builds an injector from the providers,
 * and injectToast and injectApi each set one field on their own.
 */
package com.velterix.customer.ui.create.address.input.address2;

import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputAddress2Fragment_MembersInjector
        implements MembersInjector<InputAddress2Fragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<SimpleToast> toastProvider;
    private final Provider<ShipmeApi> apiProvider;

    public InputAddress2Fragment_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<RxBus> busProvider,
            Provider<SimpleToast> toastProvider,
            Provider<ShipmeApi> apiProvider) {
        // These asserts are checked only when JVM assertions are enabled; otherwise a null
        // provider is stored and fails with a NullPointerException when injectMembers calls get().
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<InputAddress2Fragment> create(
            Provider<Navigator> navigatorProvider,
            Provider<RxBus> busProvider,
            Provider<SimpleToast> toastProvider,
            Provider<ShipmeApi> apiProvider) {
        return new InputAddress2Fragment_MembersInjector(
                navigatorProvider, busProvider, toastProvider, apiProvider);
    }

    @Override
    public void injectMembers(InputAddress2Fragment instance) {
        // A null instance is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields of the base class are injected before those of this subclass.
        BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
        BaseFragment_MembersInjector.injectBus(instance, busProvider);
        // Each injection calls get() again; whether this gives a new object depends on the
        // provider's scope.
        instance.toast = toastProvider.get();
        instance.api = apiProvider.get();
    }

    /**
     * Sets only the toast field, for callers that inject fields one at a time.
     */
    public static void injectToast(InputAddress2Fragment instance,
            Provider<SimpleToast> toastProvider) {
        instance.toast = toastProvider.get();
    }

    public static void injectApi(InputAddress2Fragment instance, Provider<ShipmeApi> apiProvider) {
        instance.api = apiProvider.get();
    }
}
