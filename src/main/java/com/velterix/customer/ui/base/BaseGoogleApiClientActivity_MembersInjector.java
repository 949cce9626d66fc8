/*
 * Fills a BaseGoogleApiClientActivity's navigator and bus fields from two Providers through
 * injectMembers, on an instance made by create.
 */
package com.velterix.customer.ui.base;

import com.velterix.common.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGoogleApiClientActivity_MembersInjector implements MembersInjector<BaseGoogleApiClientActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;

    /**
     * Each assert only checks when assertions are enabled; otherwise a null provider fails later,
     * when injectMembers calls get.
     */
    public BaseGoogleApiClientActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<RxBus> busProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<BaseGoogleApiClientActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<RxBus> busProvider) {
        return new BaseGoogleApiClientActivity_MembersInjector(navigatorProvider, busProvider);
    }

    @Override
    public void injectMembers(BaseGoogleApiClientActivity instance) {
        // Rejects a null activity with a clear message before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets navigator first, then bus, using one get call on each provider per injection.
        instance.navigator = navigatorProvider.get();
        instance.bus = busProvider.get();
    }
}
