/*
 * Supplies PromotionViewModel for injection: each get() builds a new instance with the no-argument
 * constructor and runs it through the stored members injector before returning it, so field
 * injection is done by the time callers receive it.
 */
package com.velterix.customer.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final MembersInjector<PromotionViewModel> promotionViewModelMembersInjector;

  public PromotionViewModel_Factory(
      MembersInjector<PromotionViewModel> promotionViewModelMembersInjector) {
    // Checked only when assertions are enabled.
    assert promotionViewModelMembersInjector != null;
    this.promotionViewModelMembersInjector = promotionViewModelMembersInjector;
  }

  @Override
  public PromotionViewModel get() {
    return MembersInjectors.injectMembers(
        promotionViewModelMembersInjector, new PromotionViewModel());
  }

  public static Factory<PromotionViewModel> create(
      MembersInjector<PromotionViewModel> promotionViewModelMembersInjector) {
    return new PromotionViewModel_Factory(promotionViewModelMembersInjector);
  }
}
