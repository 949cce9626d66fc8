/*
 * Fills a BaseFragment's navigator and bus fields from two Providers. This can run for both fields
 * through injectMembers on an instance made by create, or one field at a time through the static
 * injectNavigator and injectBus.
 */
package com.velterix.customer.ui.base;

import com.velterix.common.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;

    /**
     * Each assert only checks when assertions are enabled; otherwise a null provider fails later,
     * when get is called.
     */
    public BaseFragment_MembersInjector(Provider<Navigator> navigatorProvider,
                                        Provider<RxBus> busProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<BaseFragment> create(
            Provider<Navigator> navigatorProvider,
            Provider<RxBus> busProvider) {
        return new BaseFragment_MembersInjector(navigatorProvider, busProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // Rejects a null fragment with a clear message before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether the fragment shares its navigator and bus
        // with others depends on how the providers are scoped.
        instance.navigator = navigatorProvider.get();
        instance.bus = busProvider.get();
    }

    /**
     * Neither static setter checks instance for null.
     */
    public static void injectNavigator(BaseFragment instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }

    public static void injectBus(BaseFragment instance, Provider<RxBus> busProvider) {
        instance.bus = busProvider.get();
    }
}
