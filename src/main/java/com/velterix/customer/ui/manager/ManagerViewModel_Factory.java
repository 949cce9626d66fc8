/*
 * Supplies ManagerViewModel instances: get builds a new one with the no-argument constructor and
 * runs the members injector over it before returning, and create is a static shortcut for the
 * constructor.
 */
package com.velterix.customer.ui.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  private final MembersInjector<ManagerViewModel> managerViewModelMembersInjector;

  public ManagerViewModel_Factory(MembersInjector<ManagerViewModel> managerViewModelMembersInjector) {
    // Checked only when assertions are enabled.
    assert managerViewModelMembersInjector != null;
    this.managerViewModelMembersInjector = managerViewModelMembersInjector;
  }

  @Override
  public ManagerViewModel get() {
    return MembersInjectors.injectMembers(managerViewModelMembersInjector, new ManagerViewModel());
  }

  public static Factory<ManagerViewModel> create(
      MembersInjector<ManagerViewModel> managerViewModelMembersInjector) {
    return new ManagerViewModel_Factory(managerViewModelMembersInjector);
  }
}
