/*
 * Dagger factory for TransactionViewModel: each get call constructs a new instance with the
 * no-argument constructor and runs the members injector on it before returning it. create is a
 * static entry point that wraps a members injector in a new factory.
 */
package com.velterix.customer.ui.transaction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  private final MembersInjector<TransactionViewModel> transactionViewModelMembersInjector;

  public TransactionViewModel_Factory(
      MembersInjector<TransactionViewModel> transactionViewModelMembersInjector) {
    // A Java assertion, so it only checks when assertions are enabled.
    assert transactionViewModelMembersInjector != null;
    this.transactionViewModelMembersInjector = transactionViewModelMembersInjector;
  }

  @Override
  public TransactionViewModel get() {
    return MembersInjectors.injectMembers(
        transactionViewModelMembersInjector, new TransactionViewModel());
  }

  public static Factory<TransactionViewModel> create(
      MembersInjector<TransactionViewModel> transactionViewModelMembersInjector) {
    return new TransactionViewModel_Factory(transactionViewModelMembersInjector);
  }
}
