/*
 * Fills a RegisterActivity's injected fields. The navigator and bus declared on the base activity
 * are set through BaseActivity_MembersInjector's helpers, then the activity's own view model field
 * is set. Each provider is queried at injection time, so every injectMembers call takes whatever
 * its provider returns at that moment.
 */
package com.velterix.customer.ui.register;

import com.velterix.common.util.RxBus;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<RegisterViewModel> viewModelProvider;

    public RegisterActivity_MembersInjector(Provider<Navigator> navigatorProvider,
                                            Provider<RxBus> busProvider,
                                            Provider<RegisterViewModel> viewModelProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<Navigator> navigatorProvider,
                                               Provider<RxBus> busProvider,
                                               Provider<RegisterViewModel> viewModelProvider) {
        return new RegisterActivity_MembersInjector(navigatorProvider, busProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are set first, then the subclass field, matching the class
            // hierarchy.
            BaseActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider);
            BaseActivity_MembersInjector.injectBus(instance, this.busProvider);
            instance.viewModel = viewModelProvider.get();
        }
    }

    /**
     * Sets only the view model and leaves the inherited navigator and bus fields untouched.
     */
    public static void injectViewModel(RegisterActivity instance, Provider<RegisterViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }
}
