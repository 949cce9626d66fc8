/*
 * Fills the injectable fields of a ProfileActivity from seven providers supplied once at
 * construction. injectMembers rejects a null activity and sets the base-class navigator and bus
 * through BaseActivity_MembersInjector. It then assigns the five fields declared in
 * ProfileActivity, calling get on each provider once per injection. Each static inject method sets
 * a single field from the provider passed to it.
 */
package com.velterix.customer.ui.profile;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
	private final Provider<Navigator> navigatorProvider;

	private final Provider<RxBus> busProvider;

	private final Provider<ProfileViewModel> viewModelProvider;

	private final Provider<ShipmeApi> apiProvider;

	private final Provider<SimpleToast> toastProvider;

	private final Provider<ConfigManager> configManagerProvider;

	private final Provider<CustomerManager> customerManagerProvider;

	public ProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<ProfileViewModel> viewModelProvider, Provider<ShipmeApi> apiProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider, Provider<CustomerManager> customerManagerProvider) {
		// These asserts only check for null providers when the JVM runs with assertions enabled.
		// Otherwise a null provider fails later, inside injectMembers.
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert viewModelProvider != null;
		this.viewModelProvider = viewModelProvider;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert toastProvider != null;
		this.toastProvider = toastProvider;
		assert configManagerProvider != null;
		this.configManagerProvider = configManagerProvider;
		assert customerManagerProvider != null;
		this.customerManagerProvider = customerManagerProvider;
	}

	public static MembersInjector<ProfileActivity> create(Provider<Navigator> navigatorProvider, Provider<RxBus> busProvider, Provider<ProfileViewModel> viewModelProvider, Provider<ShipmeApi> apiProvider, Provider<SimpleToast> toastProvider, Provider<ConfigManager> configManagerProvider, Provider<CustomerManager> customerManagerProvider) {  
		return new ProfileActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider, apiProvider, toastProvider, configManagerProvider, customerManagerProvider);
	}

	@Override
	public void injectMembers(ProfileActivity instance) {
		// A null activity fails here at once, before any field has been assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Navigator and bus belong to BaseActivity, so they are set through that class's own
		// injector.
		BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
		BaseActivity_MembersInjector.injectBus(instance, busProvider);
		// get runs on every injection, so whether two activities share an instance depends on how
		// each provider is scoped.
		instance.viewModel = viewModelProvider.get();
		instance.api = apiProvider.get();
		instance.toast = toastProvider.get();
		instance.configManager = configManagerProvider.get();
		instance.customerManager = customerManagerProvider.get();
	}

	public static void injectViewModel(ProfileActivity instance, Provider<ProfileViewModel> viewModelProvider) {
		instance.viewModel = viewModelProvider.get();
	}

	public static void injectApi(ProfileActivity instance, Provider<ShipmeApi> apiProvider) {
		instance.api = apiProvider.get();
	}

	public static void injectToast(ProfileActivity instance, Provider<SimpleToast> toastProvider) {
		instance.toast = toastProvider.get();
	}

	public static void injectConfigManager(ProfileActivity instance, Provider<ConfigManager> configManagerProvider) {
		instance.configManager = configManagerProvider.get();
	}

	public static void injectCustomerManager(ProfileActivity instance, Provider<CustomerManager> customerManagerProvider) {
		instance.customerManager = customerManagerProvider.get();
	}
}
