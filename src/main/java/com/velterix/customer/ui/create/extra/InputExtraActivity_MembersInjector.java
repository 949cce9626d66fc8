/*
 * Fills the injected fields of InputExtraActivity from six Providers given at construction.
 * injectMembers first sets the navigator and bus through BaseActivity's injector, then sets this
 * class's view model, toast, config manager and Picasso, calling get() on each provider once per
 * injection. The static inject methods each set a single field from a provider passed in directly.
 */
package com.velterix.customer.ui.create.extra;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputExtraActivity_MembersInjector implements MembersInjector<InputExtraActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<InputExtraViewModel> viewModelProvider;
    private final Provider<SimpleToast> toastProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<Picasso> picassoProvider;

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled at runtime.
     */
    public InputExtraActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<InputExtraViewModel> viewModelProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider, Provider<Picasso> picassoProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Factory that simply forwards the six providers to the constructor.
     */
    public static MembersInjector<InputExtraActivity> create(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<InputExtraViewModel> viewModelProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider, Provider<Picasso> picassoProvider) {
        return new InputExtraActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider, toastProvider, configManagerProvider, picassoProvider);
    }


    @Override
    public void injectMembers(InputExtraActivity instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields declared in BaseActivity are set first, through its own injector's static
        // helpers.
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        BaseActivity_MembersInjector.injectBus(instance, busProvider);
        instance.viewModel = viewModelProvider.get();
        instance.toast = toastProvider.get();
        instance.configManager = configManagerProvider.get();
        instance.picasso = picassoProvider.get();
    }

    /**
     * Sets only this field, so callers can inject the view model without touching the other
     * members.
     */
    public static void injectViewModel(InputExtraActivity instance, Provider<InputExtraViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    /**
     * Sets only the toast field, from the provider passed in.
     */
    public static void injectToast(InputExtraActivity instance, Provider<SimpleToast> toastProvider) {
        instance.toast = toastProvider.get();
    }

    /**
     * Sets only the config manager, which updateImageCatalog later uses to pick where photos are
     * saved.
     */
    public static void injectConfigManager(InputExtraActivity instance, Provider<ConfigManager> configManagerProvider) {
        instance.configManager = configManagerProvider.get();
    }

    /**
     * Sets only the Picasso instance that loads catalog images into the icon.
     */
    public static void injectPicasso(InputExtraActivity instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }
}
