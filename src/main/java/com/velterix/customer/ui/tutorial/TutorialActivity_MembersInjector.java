/*
 * Dagger members injector that fills the injected fields of TutorialActivity from providers.
 * injectMembers first sets the navigator and bus through the base activity's injector. It then
 * asks each remaining provider for the view model, toast, customer manager and config manager and
 * assigns them directly, which relies on those fields being package-visible. The static inject
 * methods each set a single field from a given provider.
 */
package com.velterix.customer.ui.tutorial;

import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector
    implements MembersInjector<TutorialActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TutorialViewModel> viewModelProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public TutorialActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TutorialViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These are Java assertions, so with assertions disabled a null provider is stored and fails
    // only when injectMembers calls it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert customerManagerProvider != null;
    this.customerManagerProvider = customerManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<TutorialViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new TutorialActivity_MembersInjector(
        navigatorProvider,
        busProvider,
        viewModelProvider,
        toastProvider,
        customerManagerProvider,
        configManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, through the base activity's own injector, then this class's
    // fields.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // Each provider is asked once per injection; whether it hands back a shared or a new object
    // depends on the binding's scope.
    instance.viewModel = viewModelProvider.get();
    instance.toast = toastProvider.get();
    instance.customerManager = customerManagerProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  public static void injectViewModel(
      TutorialActivity instance, Provider<TutorialViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectToast(
      TutorialActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  public static void injectCustomerManager(
      TutorialActivity instance, Provider<CustomerManager> customerManagerProvider) {
    instance.customerManager = customerManagerProvider.get();
  }

  public static void injectConfigManager(
      TutorialActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
