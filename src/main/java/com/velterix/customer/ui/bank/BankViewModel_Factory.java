/*
 * Supplies BankViewModel instances to Dagger: each get builds one through the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.velterix.customer.ui.bank;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankViewModel_Factory implements Factory<BankViewModel> {
  private final MembersInjector<BankViewModel> bankViewModelMembersInjector;

  public BankViewModel_Factory(MembersInjector<BankViewModel> bankViewModelMembersInjector) {
    // Checked only when JVM assertions are enabled.
    assert bankViewModelMembersInjector != null;
    this.bankViewModelMembersInjector = bankViewModelMembersInjector;
  }

  @Override
  public BankViewModel get() {
    // This factory keeps no instance, so each call yields a new view model.
    return MembersInjectors.injectMembers(bankViewModelMembersInjector, new BankViewModel());
  }

  public static Factory<BankViewModel> create(
      MembersInjector<BankViewModel> bankViewModelMembersInjector) {
    return new BankViewModel_Factory(bankViewModelMembersInjector);
  }
}
