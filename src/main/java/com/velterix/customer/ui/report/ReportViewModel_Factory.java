/*
 * Supplies ReportViewModel instances. Each get() constructs a new one with the no-argument
 * constructor and runs the members injector over it before returning it. Keeping one instance per
 * activity has to happen around this factory, because get itself never caches.
 */
package com.velterix.customer.ui.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final MembersInjector<ReportViewModel> reportViewModelMembersInjector;

  public ReportViewModel_Factory(
      MembersInjector<ReportViewModel> reportViewModelMembersInjector) {  
    assert reportViewModelMembersInjector != null;
    this.reportViewModelMembersInjector = reportViewModelMembersInjector;
  }

  @Override
  public ReportViewModel get() {  
    // Injects the members into the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        reportViewModelMembersInjector, new ReportViewModel());
  }

  public static Factory<ReportViewModel> create(
      MembersInjector<ReportViewModel> reportViewModelMembersInjector) {  
    return new ReportViewModel_Factory(reportViewModelMembersInjector);
  }
}
