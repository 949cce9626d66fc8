/*
 * Dagger factory that builds a new HistoryViewModel on every get() through the no-argument
 * constructor. It runs the supplied members injector on the instance before returning it.
 */
package com.velterix.customer.ui.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final MembersInjector<HistoryViewModel> historyViewModelMembersInjector;

  public HistoryViewModel_Factory(
      MembersInjector<HistoryViewModel> historyViewModelMembersInjector) {
    assert historyViewModelMembersInjector != null;
    this.historyViewModelMembersInjector = historyViewModelMembersInjector;
  }

  @Override
  public HistoryViewModel get() {
    // Members injection runs right after construction, so any @Inject fields are set before the
    // caller receives the instance.
    return MembersInjectors.injectMembers(
        historyViewModelMembersInjector, new HistoryViewModel());
  }

  public static Factory<HistoryViewModel> create(
      MembersInjector<HistoryViewModel> historyViewModelMembersInjector) {
    return new HistoryViewModel_Factory(historyViewModelMembersInjector);
  }
}
