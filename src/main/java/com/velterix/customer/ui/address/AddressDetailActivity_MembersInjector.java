/*
 * Fills an AddressDetailActivity's injectable fields from three stored providers. The navigator
 * and bus are set through the base-activity injector's static helpers, and the toast is assigned
 * directly. Each injectMembers call takes a new value from every provider. The activity's onCreate
 * runs this injection before it first shows a toast.
 */
package com.velterix.customer.ui.address;

import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector
    implements MembersInjector<AddressDetailActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SimpleToast> toastProvider;

  public AddressDetailActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is kept and
    // fails when injectMembers calls it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RxBus> busProvider,
      Provider<SimpleToast> toastProvider) {
    return new AddressDetailActivity_MembersInjector(
        navigatorProvider, busProvider, toastProvider);
  }

  @Override
  public void injectMembers(AddressDetailActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, then the subclass's toast field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.toast = toastProvider.get();
  }

  /**
   * Sets only the toast field, for callers that inject this one member by itself.
   */
  public static void injectToast(
      AddressDetailActivity instance, Provider<SimpleToast> toastProvider) {
    instance.toast = toastProvider.get();
  }
}
