/*
 * Fills a RateFragment's injected fields. The navigator and bus that live on the base fragment are
 * set through BaseFragment_MembersInjector. Then the fragment's own API client, toast helper and
 * Picasso instance are each taken from their provider. The static inject methods set one field at
 * a time, each querying its provider on every call.
 */
package com.velterix.customer.ui.report;

import com.squareup.picasso.Picasso;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateFragment_MembersInjector implements MembersInjector<RateFragment> {
    /**
     * Navigator and bus providers serve the base-class fields; the other three serve
     * RateFragment's own fields.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<ShipmeApi> apiProvider;
    private final Provider<SimpleToast> toastProvider;
    private final Provider<Picasso> picassoProvider;

    public RateFragment_MembersInjector(Provider<Navigator> navigatorProvider,
                                        Provider<RxBus> busProvider,
                                        Provider<ShipmeApi> apiProvider,
                                        Provider<SimpleToast> toastProvider,
                                        Provider<Picasso> picassoProvider) {
        // The asserts only act when assertions are enabled; otherwise a null provider surfaces
        // later, when get() is called on it.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<RateFragment> create(Provider<Navigator> navigatorProvider,
                                                       Provider<RxBus> busProvider,
                                                       Provider<ShipmeApi> apiProvider,
                                                       Provider<SimpleToast> toastProvider,
                                                       Provider<Picasso> picassoProvider) {
        return new RateFragment_MembersInjector(
                navigatorProvider, busProvider, apiProvider, toastProvider, picassoProvider);
    }

    @Override
    public void injectMembers(RateFragment instance) {
        // A null target is rejected before any provider is asked for a value. Because throw leaves
        // the method, the field writes below only run for a non-null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields first, then the subclass's own fields.
        BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
        BaseFragment_MembersInjector.injectBus(instance, busProvider);
        // Each get() here is a separate provider call, so the fields hold whatever each provider
        // returns at this moment.
        instance.api = apiProvider.get();
        instance.toast = toastProvider.get();
        instance.picasso = picassoProvider.get();
    }

    /**
     * Unlike injectMembers, these single-field helpers do not check instance for null; a null
     * target fails with a NullPointerException on the field write.
     */
    public static void injectApi(RateFragment instance, Provider<ShipmeApi> apiProvider) {
        instance.api = apiProvider.get();
    }

    public static void injectToast(RateFragment instance, Provider<SimpleToast> toastProvider) {
        instance.toast = toastProvider.get();
    }

    /**
     * Sets only the Picasso field, for callers that inject fields one at a time.
     */
    public static void injectPicasso(RateFragment instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }
}
