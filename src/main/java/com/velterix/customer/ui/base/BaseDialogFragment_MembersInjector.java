/*
 * Fills a BaseDialogFragment's navigator field from a Provider, either through an instance made by
 * create and its injectMembers, or through the static injectNavigator.
 */
package com.velterix.customer.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
    private final Provider<Navigator> navigatorProvider;

    public BaseDialogFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider fails
        // later, when injectMembers calls get.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<BaseDialogFragment> create(Provider<Navigator> navigatorProvider) {
        return new BaseDialogFragment_MembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(BaseDialogFragment instance) {
        // A null fragment gets a NullPointerException with a message instead of failing on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.navigator = navigatorProvider.get();
        }
    }

    /**
     * Has no null check on instance, unlike injectMembers.
     */
    public static void injectNavigator(BaseDialogFragment instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }
}
