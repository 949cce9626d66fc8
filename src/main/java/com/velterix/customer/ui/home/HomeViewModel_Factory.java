/*
 * Builds HomeViewModel for Dagger: get asks the api provider for a ShipmeApi, constructs the view
 * model with it, then runs the members injector on the new instance.
 */
package com.velterix.customer.ui.home;

import com.velterix.common.rest.ShipmeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    private final MembersInjector<HomeViewModel> homeViewModelMembersInjector;

    private final Provider<ShipmeApi> apiProvider;

    public HomeViewModel_Factory(
            MembersInjector<HomeViewModel> homeViewModelMembersInjector,
            Provider<ShipmeApi> apiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert homeViewModelMembersInjector != null;
        this.homeViewModelMembersInjector = homeViewModelMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HomeViewModel get() {
        // Each get call constructs a new HomeViewModel; nothing is cached in this factory.
        return MembersInjectors.injectMembers(
                homeViewModelMembersInjector, new HomeViewModel(apiProvider.get()));
    }

    public static Factory<HomeViewModel> create(
            MembersInjector<HomeViewModel> homeViewModelMembersInjector,
            Provider<ShipmeApi> apiProvider) {
        return new HomeViewModel_Factory(homeViewModelMembersInjector, apiProvider);
    }
}
