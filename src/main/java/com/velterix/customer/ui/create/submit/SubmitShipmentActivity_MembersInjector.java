/*
 * Dagger members injector for SubmitShipmentActivity. injectMembers fills the navigator and bus
 * through the base activity's injector, then sets the view model, toast helper, Picasso and config
 * manager on the activity, each from its own provider. The static inject methods each set one
 * activity field, from a provider passed in by the caller. Every value is taken from its provider
 * at the moment of injection, so injecting the same activity twice asks the providers again.
 */
package com.velterix.customer.ui.create.submit;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitShipmentActivity_MembersInjector
    implements MembersInjector<SubmitShipmentActivity> {
  /**
   * One provider for each injected field; navigator and bus are fields of the base activity.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SubmitShipmentViewModel> viewModelProvider;

  private final Provider<SimpleToast> toastProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SubmitShipmentActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SubmitShipmentViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider,
      Provider<ConfigManager> configManagerProvider) {
    // These checks run only with assertions enabled; otherwise null providers are accepted here
    // and fail later, when injection calls get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor with these six providers.
   */
  public static MembersInjector<SubmitShipmentActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SubmitShipmentViewModel> viewModelProvider,
      Provider<SimpleToast> toastProvider,
      Provider<Picasso> picassoProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SubmitShipmentActivity_MembersInjector(
        navigatorProvider,
        busProvider,
        viewModelProvider,
        toastProvider,
        picassoProvider,
        configManagerProvider);
  }

  @Override
  public void injectMembers(SubmitShipmentActivity instance) {
    // A null activity fails at once with an explicit message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are filled first, then the fields declared in
    // SubmitShipmentActivity.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // These assignments need the activity fields to be non-private, because they are set from
    // another class in the same package.
    instance.viewModel = viewModelProvider.get();
    instance.toast = toastProvider.get();
    instance.picasso = picassoProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Sets only the view model field; the other fields are left unchanged.
   */
  public static void injectViewModel(
      SubmitShipmentActivity instance, Provider<SubmitShipmentViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Sets only the toast field from the given provider.
   */
  public static void injectToast(
      SubmitShipmentActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }

  /**
   * Sets only the Picasso field from the given provider.
   */
  public static void injectPicasso(
      SubmitShipmentActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only the config manager field from the given provider.
   */
  public static void injectConfigManager(
      SubmitShipmentActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
