/*
 * Builds and holds the object graph for the customer screens. Builder collects an ActivityModule,
 * an AppComponent and an optional CustomerModule, and the private constructor passes them to
 * initialize, which wires every provider and members-injector exactly once. Objects owned by the
 * app-wide graph (bus, API clients, Picasso, Gson, managers, context, preferences) are reached
 * through thin Factory wrappers that call the AppComponent on each get() and reject null.
 * Navigator, the Activity, ShipperSocket and each ViewModel are wrapped in DoubleCheck, so each is
 * created once per component. Screens call the inject overload for their own type, which hands
 * them to the matching injector built from those providers.
 */
package com.velterix.customer.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.config.CustomerManager;
import com.velterix.common.config.SessionManager;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ActivityModule;
import com.velterix.common.di.module.ActivityModule_ActivityFactory;
import com.velterix.common.rest.GoogleMapApi;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.SimpleToast;
import com.velterix.customer.di.module.CustomerModule;
import com.velterix.customer.di.module.CustomerModule_ProvideShipperSocketFactory;
import com.velterix.customer.ui.address.AddressActivity;
import com.velterix.customer.ui.address.AddressActivity_MembersInjector;
import com.velterix.customer.ui.address.AddressDetailActivity;
import com.velterix.customer.ui.address.AddressDetailActivity_MembersInjector;
import com.velterix.customer.ui.bank.BankActivity;
import com.velterix.customer.ui.bank.BankActivity_MembersInjector;
import com.velterix.customer.ui.bank.BankViewModel;
import com.velterix.customer.ui.bank.BankViewModel_Factory;
import com.velterix.customer.ui.base.BaseActivity;
import com.velterix.customer.ui.base.BaseActivity_MembersInjector;
import com.velterix.customer.ui.base.BaseDialogFragment;
import com.velterix.customer.ui.base.BaseDialogFragment_MembersInjector;
import com.velterix.customer.ui.base.BaseFragment;
import com.velterix.customer.ui.base.BaseFragment_MembersInjector;
import com.velterix.customer.ui.base.Navigator;
import com.velterix.customer.ui.base.Navigator_Factory;
import com.velterix.customer.ui.create.address.ShipmentInputActivity;
import com.velterix.customer.ui.create.address.ShipmentInputActivity_MembersInjector;
import com.velterix.customer.ui.create.address.ShipmentInputViewModel;
import com.velterix.customer.ui.create.address.ShipmentInputViewModel_Factory;
import com.velterix.customer.ui.create.address.input.address.InputAddressFragment;
import com.velterix.customer.ui.create.address.input.address.InputAddressFragment_MembersInjector;
import com.velterix.customer.ui.create.address.input.address.InputAddressViewModel;
import com.velterix.customer.ui.create.address.input.address.InputAddressViewModel_Factory;
import com.velterix.customer.ui.create.address.input.address2.InputAddress2Fragment;
import com.velterix.customer.ui.create.address.input.address2.InputAddress2Fragment_MembersInjector;
import com.velterix.customer.ui.create.category.CategoryActivity;
import com.velterix.customer.ui.create.category.CategoryActivity_MembersInjector;
import com.velterix.customer.ui.create.extra.InputExtraActivity;
import com.velterix.customer.ui.create.extra.InputExtraActivity_MembersInjector;
import com.velterix.customer.ui.create.extra.InputExtraViewModel;
import com.velterix.customer.ui.create.extra.InputExtraViewModel_Factory;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity;
import com.velterix.customer.ui.create.submit.SubmitShipmentActivity_MembersInjector;
import com.velterix.customer.ui.create.submit.SubmitShipmentViewModel;
import com.velterix.customer.ui.create.submit.SubmitShipmentViewModel_Factory;
import com.velterix.customer.ui.expiresession.ExpireSessionActivity;
import com.velterix.customer.ui.expiresession.ExpireSessionActivity_MembersInjector;
import com.velterix.customer.ui.history.HistoryActivity;
import com.velterix.customer.ui.history.HistoryActivity_MembersInjector;
import com.velterix.customer.ui.history.HistoryViewModel;
import com.velterix.customer.ui.history.HistoryViewModel_Factory;
import com.velterix.customer.ui.history.filter.HistoryFilterActivity;
import com.velterix.customer.ui.history.filter.HistoryFilterActivity_MembersInjector;
import com.velterix.customer.ui.home.HomeActivity;
import com.velterix.customer.ui.home.HomeActivity_MembersInjector;
import com.velterix.customer.ui.home.HomeViewModel;
import com.velterix.customer.ui.home.HomeViewModel_Factory;
import com.velterix.customer.ui.login.LoginActivity;
import com.velterix.customer.ui.login.LoginActivity_MembersInjector;
import com.velterix.customer.ui.login.LoginViewModel;
import com.velterix.customer.ui.login.LoginViewModel_Factory;
import com.velterix.customer.ui.manager.ManagerActivity;
import com.velterix.customer.ui.manager.ManagerActivity_MembersInjector;
import com.velterix.customer.ui.manager.ManagerViewModel;
import com.velterix.customer.ui.manager.ManagerViewModel_Factory;
import com.velterix.customer.ui.misc.ShipmentInfoActivity;
import com.velterix.customer.ui.misc.ShipmentInfoActivity_MembersInjector;
import com.velterix.customer.ui.misc.UpdateAddressActivity;
import com.velterix.customer.ui.misc.UpdateAddressActivity_MembersInjector;
import com.velterix.customer.ui.profile.ChangePasswordActivity;
import com.velterix.customer.ui.profile.ChangePasswordActivity_MembersInjector;
import com.velterix.customer.ui.profile.ProfileActivity;
import com.velterix.customer.ui.profile.ProfileActivity_MembersInjector;
import com.velterix.customer.ui.profile.ProfileViewModel;
import com.velterix.customer.ui.profile.ProfileViewModel_Factory;
import com.velterix.customer.ui.promotion.PromotionActivity;
import com.velterix.customer.ui.promotion.PromotionActivity_MembersInjector;
import com.velterix.customer.ui.promotion.PromotionViewModel;
import com.velterix.customer.ui.promotion.PromotionViewModel_Factory;
import com.velterix.customer.ui.register.RegisterActivity;
import com.velterix.customer.ui.register.RegisterActivity_MembersInjector;
import com.velterix.customer.ui.register.RegisterViewModel;
import com.velterix.customer.ui.register.RegisterViewModel_Factory;
import com.velterix.customer.ui.report.RateFragment;
import com.velterix.customer.ui.report.RateFragment_MembersInjector;
import com.velterix.customer.ui.report.ReportActivity;
import com.velterix.customer.ui.report.ReportActivity_MembersInjector;
import com.velterix.customer.ui.report.ReportFragment;
import com.velterix.customer.ui.report.ReportFragment_MembersInjector;
import com.velterix.customer.ui.report.ReportViewModel;
import com.velterix.customer.ui.report.ReportViewModel_Factory;
import com.velterix.customer.ui.retry.RetryActivity;
import com.velterix.customer.ui.retry.RetryActivity_MembersInjector;
import com.velterix.customer.ui.tracking.TrackingActivity;
import com.velterix.customer.ui.tracking.TrackingActivity_MembersInjector;
import com.velterix.customer.ui.tracking.TrackingViewModel;
import com.velterix.customer.ui.tracking.TrackingViewModel_Factory;
import com.velterix.customer.ui.tracking.shipper.ShipperSocket;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment;
import com.velterix.customer.ui.tracking.shipper.TrackingShipperFragment_MembersInjector;
import com.velterix.customer.ui.tracking.shipperprofile.ShipperProfileActivity;
import com.velterix.customer.ui.tracking.shipperprofile.ShipperProfileActivity_MembersInjector;
import com.velterix.customer.ui.transaction.TransactionActivity;
import com.velterix.customer.ui.transaction.TransactionActivity_MembersInjector;
import com.velterix.customer.ui.transaction.TransactionViewModel;
import com.velterix.customer.ui.transaction.TransactionViewModel_Factory;
import com.velterix.customer.ui.tutorial.TutorialActivity;
import com.velterix.customer.ui.tutorial.TutorialActivity_MembersInjector;
import com.velterix.customer.ui.tutorial.TutorialViewModel;
import com.velterix.customer.ui.tutorial.TutorialViewModel_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomerComponent implements CustomerComponent {
  /**
   * Cached Activity from the ActivityModule; activity() returns it, and DoubleCheck ensures it is
   * obtained at most once for this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Single Navigator for this component; every injector below receives it as its first argument,
   * so all injected screens share the same instance.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Forwards to AppComponent.provideRxBus() on every get() with no caching here, so whether
   * screens share one bus depends on the app graph.
   */
  private Provider<RxBus> provideRxBusProvider;

  /**
   * Sets the navigator and bus on a screen whose static type is the customer BaseFragment; only
   * the matching inject overload uses it.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Receives only the navigator, unlike the fragment injector above, which also takes the bus.
   */
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  private Provider<SimpleToast> provideSimpleToastProvider;

  private Provider<ShipmeApi> provideShipmeApiProvider;

  /**
   * InputAddress2Fragment takes the base pair plus toast and API, but no ViewModel.
   */
  private MembersInjector<InputAddress2Fragment> inputAddress2FragmentMembersInjector;

  private Provider<Picasso> providePicassoProvider;

  private MembersInjector<RateFragment> rateFragmentMembersInjector;

  private MembersInjector<ReportFragment> reportFragmentMembersInjector;

  private Provider<GoogleMapApi> provideGoogleMapApiProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * Plain Gson from AppComponent.provideGson(). It is separate from provideShipmeGsonProvider,
   * which calls provideShipmeGson(). The two may be configured differently, so consumers are wired
   * to one or the other on purpose.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached ShipperSocket. The first get() builds it from the CustomerModule with the session
   * manager, bus and plain Gson, and later calls return that same socket.
   */
  private Provider<ShipperSocket> provideShipperSocketProvider;

  private MembersInjector<TrackingShipperFragment> trackingShipperFragmentMembersInjector;

  /**
   * Application Context from the AppComponent, used by the input-address, tutorial, register and
   * login ViewModel factories.
   */
  private Provider<Context> providesAppContextProvider;

  /**
   * Cached InputAddressViewModel; every get() on it returns one instance for the life of this
   * component.
   */
  private Provider<InputAddressViewModel> inputAddressViewModelProvider;

  private MembersInjector<InputAddressFragment> inputAddressFragmentMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<ShipperProfileActivity> shipperProfileActivityMembersInjector;

  private MembersInjector<RetryActivity> retryActivityMembersInjector;

  /**
   * Config manager from the AppComponent, not cached here; it is passed to many activities and to
   * the tutorial, login and submit ViewModels.
   */
  private Provider<ConfigManager> provideConfigManagerProvider;

  /**
   * Customer manager from the AppComponent, not cached here; it is used by the history, profile,
   * transaction, home and session screens among others.
   */
  private Provider<CustomerManager> provideCustomerManagerProvider;

  private MembersInjector<ExpireSessionActivity> expireSessionActivityMembersInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private MembersInjector<UpdateAddressActivity> updateAddressActivityMembersInjector;

  private MembersInjector<HistoryFilterActivity> historyFilterActivityMembersInjector;

  private MembersInjector<ShipmentInfoActivity> shipmentInfoActivityMembersInjector;

  private MembersInjector<AddressDetailActivity> addressDetailActivityMembersInjector;

  private Provider<ReportViewModel> reportViewModelProvider;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private Provider<ManagerViewModel> managerViewModelProvider;

  private MembersInjector<ManagerActivity> managerActivityMembersInjector;

  private Provider<TutorialViewModel> tutorialViewModelProvider;

  private MembersInjector<TutorialActivity> tutorialActivityMembersInjector;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<LoginViewModel> loginViewModelProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<HomeViewModel> homeViewModelProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * SharedPreferences from the AppComponent, read by the extra-input and submit ViewModels and by
   * ShipmentInputActivity.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Second Gson binding, from AppComponent.provideShipmeGson(); it is used only by the extra-input
   * and submit ViewModels.
   */
  private Provider<Gson> provideShipmeGsonProvider;

  private Provider<InputExtraViewModel> inputExtraViewModelProvider;

  private MembersInjector<InputExtraActivity> inputExtraActivityMembersInjector;

  private Provider<ShipmentInputViewModel> shipmentInputViewModelProvider;

  private MembersInjector<ShipmentInputActivity> shipmentInputActivityMembersInjector;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  private Provider<BankViewModel> bankViewModelProvider;

  private MembersInjector<BankActivity> bankActivityMembersInjector;

  private Provider<SubmitShipmentViewModel> submitShipmentViewModelProvider;

  private MembersInjector<SubmitShipmentActivity> submitShipmentActivityMembersInjector;

  private Provider<HistoryViewModel> historyViewModelProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private Provider<PromotionViewModel> promotionViewModelProvider;

  private MembersInjector<PromotionActivity> promotionActivityMembersInjector;

  private Provider<TrackingViewModel> trackingViewModelProvider;

  private MembersInjector<TrackingActivity> trackingActivityMembersInjector;

  private Provider<TransactionViewModel> transactionViewModelProvider;

  private MembersInjector<TransactionActivity> transactionActivityMembersInjector;

  private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked the required parts, so
   * initialize can read the builder's fields without further checks.
   */
  private DaggerCustomerComponent(Builder builder) {
    // Runs only when assertions are enabled; build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set the parts on the returned Builder and then call build(). No component exists until
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in dependency order. Java passes each field's current value to create, so a
   * provider passed before it is assigned arrives as null. A new binding must therefore be
   * assigned above every injector or factory that takes it. The suppression covers the generic
   * noOp() calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.activityModule is non-null here because build() throws otherwise.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Navigator takes no inputs; the DoubleCheck wrapper is what makes every injector share one
    // instance.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());
    // Anonymous Factory forwarding to the AppComponent. Every app-level object below uses this
    // same pattern: no caching, and a null check on each call.
    this.provideRxBusProvider =
        new Factory<RxBus>() {
          // Captured when initialize runs, so setting a different AppComponent on the builder
          // afterwards does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            // checkNotNull throws NullPointerException with this message when the AppComponent
            // returns null, so this provider never yields null.
            return Preconditions.checkNotNull(
                appComponent.provideRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned after both the navigator and bus providers exist; moving it above them would hand
    // the injector null providers.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider);
    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(navigatorProvider);
    // Same forwarding pattern, for the toast helper used by most screens and several ViewModels.
    this.provideSimpleToastProvider =
        new Factory<SimpleToast>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SimpleToast get() {
            return Preconditions.checkNotNull(
                appComponent.provideSimpleToast(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same forwarding pattern, for the main API client. Many injectors and ViewModel factories
    // below depend on it, so it must stay above them.
    this.provideShipmeApiProvider =
        new Factory<ShipmeApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShipmeApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideShipmeApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.inputAddress2FragmentMembersInjector =
        InputAddress2Fragment_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideSimpleToastProvider,
            provideShipmeApiProvider);
    // Same forwarding pattern, for Picasso; it must be assigned before the rate and report
    // fragment injectors that take it.
    this.providePicassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                appComponent.providePicasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Rate and Report fragments receive the same five providers in the same order: navigator, bus,
    // API, toast, Picasso.
    this.rateFragmentMembersInjector =
        RateFragment_MembersInjector.create(
            navigatorProvider, provideRxBusProvider,
                provideShipmeApiProvider, provideSimpleToastProvider, providePicassoProvider);
    this.reportFragmentMembersInjector =
        ReportFragment_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideShipmeApiProvider,
            provideSimpleToastProvider,
            providePicassoProvider);
    // Same forwarding pattern, for the map API; it is needed by the tracking fragment,
    // UpdateAddressActivity and the shipment-input ViewModel.
    this.provideGoogleMapApiProvider =
        new Factory<GoogleMapApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GoogleMapApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideGoogleMapApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The session manager must exist before the socket factory below, which takes it.
    this.provideSessionManagerProvider =
        new Factory<SessionManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                appComponent.provideSessionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Plain Gson provider; the socket factory and ShipmentInputActivity use it, never the Shipme
    // Gson.
    this.provideGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideGson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // customerModule is non-null here because build() substitutes a default. Because of
    // DoubleCheck, the socket factory runs only on the first get(), and that socket is kept for
    // the component's life.
    this.provideShipperSocketProvider =
        DoubleCheck.provider(
            CustomerModule_ProvideShipperSocketFactory.create(
                builder.customerModule,
                provideSessionManagerProvider,
                provideRxBusProvider,
                provideGsonProvider));
    // Tracking fragment takes seven providers, including the cached socket and the map API; all of
    // them are assigned above this point.
    this.trackingShipperFragmentMembersInjector =
        TrackingShipperFragment_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideShipmeApiProvider,
            provideGoogleMapApiProvider,
            provideSimpleToastProvider,
            provideShipperSocketProvider,
            providePicassoProvider);
    // Same forwarding pattern, for the application Context; it must precede the ViewModel
    // factories that take it.
    this.providesAppContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.providesAppContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp() supplies a MembersInjector that does nothing, so the ViewModel receives only its
    // constructor arguments. DoubleCheck keeps one instance per component.
    this.inputAddressViewModelProvider =
        DoubleCheck.provider(
            InputAddressViewModel_Factory.create(
                MembersInjectors.<InputAddressViewModel>noOp(),
                provideShipmeApiProvider,
                provideSimpleToastProvider,
                providesAppContextProvider));
    // The fragment gets the cached ViewModel provider rather than a new factory, so repeated
    // injections see the same ViewModel within this component.
    this.inputAddressFragmentMembersInjector =
        InputAddressFragment_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideSimpleToastProvider,
            inputAddressViewModelProvider);
    // BaseActivity receives the same pair as BaseFragment.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            navigatorProvider, provideRxBusProvider);
    this.shipperProfileActivityMembersInjector =
        ShipperProfileActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            providePicassoProvider);
    // RetryActivity takes the same five providers as the rate and report fragments.
    this.retryActivityMembersInjector =
        RetryActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideShipmeApiProvider,
            provideSimpleToastProvider,
            providePicassoProvider);
    this.provideConfigManagerProvider =
        new Factory<ConfigManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigManager get() {
            return Preconditions.checkNotNull(
                appComponent.provideConfigManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideCustomerManagerProvider =
        new Factory<CustomerManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CustomerManager get() {
            return Preconditions.checkNotNull(
                appComponent.provideCustomerManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The expire-session screen needs the config, session and customer managers, but no API or
    // toast.
    this.expireSessionActivityMembersInjector =
        ExpireSessionActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideConfigManagerProvider,
            provideSessionManagerProvider,
            provideCustomerManagerProvider);
    // The change-password screen gets the session manager in addition to toast and API.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideSimpleToastProvider,
            provideShipmeApiProvider,
            provideSessionManagerProvider);
    // UpdateAddressActivity takes seven providers of distinct types, so passing them in the wrong
    // order would fail to compile rather than misbehave.
    this.updateAddressActivityMembersInjector =
        UpdateAddressActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideGoogleMapApiProvider,
            provideShipmeApiProvider,
            provideCustomerManagerProvider,
            provideSimpleToastProvider,
            provideConfigManagerProvider);
    // HistoryFilterActivity and ShipmentInfoActivity need only the navigator and bus.
    this.historyFilterActivityMembersInjector =
        HistoryFilterActivity_MembersInjector.create(
            navigatorProvider, provideRxBusProvider);
    this.shipmentInfoActivityMembersInjector =
        ShipmentInfoActivity_MembersInjector.create(
            navigatorProvider, provideRxBusProvider);
    // AddressDetailActivity adds only the toast helper to the base pair.
    this.addressDetailActivityMembersInjector =
        AddressDetailActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideSimpleToastProvider);
    // ReportViewModel has no dependencies besides the no-op injector, yet it is still cached once
    // per component.
    this.reportViewModelProvider =
        DoubleCheck.provider(ReportViewModel_Factory.create(MembersInjectors.<ReportViewModel>noOp()));
    this.reportActivityMembersInjector =
        ReportActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            reportViewModelProvider);
    // ManagerViewModel is built the same way; the activity below gets the API directly, not
    // through the ViewModel.
    this.managerViewModelProvider =
        DoubleCheck.provider(ManagerViewModel_Factory.create(MembersInjectors.<ManagerViewModel>noOp()));
    this.managerActivityMembersInjector =
        ManagerActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            managerViewModelProvider,
            provideShipmeApiProvider);
    // Tutorial ViewModel takes six app-level providers. The activity below also receives the toast
    // and both managers directly, next to the ViewModel.
    this.tutorialViewModelProvider =
        DoubleCheck.provider(
            TutorialViewModel_Factory.create(
                MembersInjectors.<TutorialViewModel>noOp(),
                provideSessionManagerProvider,
                provideShipmeApiProvider,
                provideSimpleToastProvider,
                provideCustomerManagerProvider,
                provideConfigManagerProvider,
                providesAppContextProvider));
    this.tutorialActivityMembersInjector =
        TutorialActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            tutorialViewModelProvider,
            provideSimpleToastProvider,
            provideCustomerManagerProvider,
            provideConfigManagerProvider);
    // Register ViewModel depends on context, API and toast; it is cached like the others.
    this.registerViewModelProvider =
        DoubleCheck.provider(
            RegisterViewModel_Factory.create(
                MembersInjectors.<RegisterViewModel>noOp(),
                providesAppContextProvider,
                provideShipmeApiProvider,
                provideSimpleToastProvider));
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            registerViewModelProvider);
    // Login ViewModel takes the most inputs among the ViewModels here: context, API, session,
    // toast, config and customer managers.
    this.loginViewModelProvider =
        DoubleCheck.provider(
            LoginViewModel_Factory.create(
                MembersInjectors.<LoginViewModel>noOp(),
                providesAppContextProvider,
                provideShipmeApiProvider,
                provideSessionManagerProvider,
                provideSimpleToastProvider,
                provideConfigManagerProvider,
                provideCustomerManagerProvider));
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            loginViewModelProvider);
    // Home ViewModel needs only the API. HomeActivity below gets the session and customer managers
    // and Picasso itself.
    this.homeViewModelProvider =
        DoubleCheck.provider(
            HomeViewModel_Factory.create(
                MembersInjectors.<HomeViewModel>noOp(), provideShipmeApiProvider));
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            homeViewModelProvider,
            provideSimpleToastProvider,
            provideShipmeApiProvider,
            provideSessionManagerProvider,
            providePicassoProvider,
            provideCustomerManagerProvider);
    // Same forwarding pattern; it must be assigned before the extra-input, shipment-input and
    // submit bindings that read it.
    this.providesSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.providesSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Shipme Gson provider. It has the same Provider<Gson> type as provideGsonProvider, so the
    // compiler cannot catch the two being swapped at a call site.
    this.provideShipmeGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.provideShipmeGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This ViewModel is wired to the Shipme Gson, not the plain one, together with preferences and
    // the API.
    this.inputExtraViewModelProvider =
        DoubleCheck.provider(
            InputExtraViewModel_Factory.create(
                MembersInjectors.<InputExtraViewModel>noOp(),
                provideShipmeApiProvider,
                providesSharedPreferencesProvider,
                provideShipmeGsonProvider));
    this.inputExtraActivityMembersInjector =
        InputExtraActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            inputExtraViewModelProvider,
            provideSimpleToastProvider,
            provideConfigManagerProvider,
            providePicassoProvider);
    // The shipment-input ViewModel uses the map API and ShipmeApi but no Gson or preferences; the
    // activity below supplies those.
    this.shipmentInputViewModelProvider =
        DoubleCheck.provider(
            ShipmentInputViewModel_Factory.create(
                MembersInjectors.<ShipmentInputViewModel>noOp(),
                provideSimpleToastProvider,
                provideGoogleMapApiProvider,
                provideShipmeApiProvider));
    // Unlike the ViewModels around it, this activity receives the plain Gson from
    // provideGsonProvider, along with SharedPreferences.
    this.shipmentInputActivityMembersInjector =
        ShipmentInputActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            shipmentInputViewModelProvider,
            providesSharedPreferencesProvider,
            provideGsonProvider,
            provideConfigManagerProvider);
    // AddressActivity adds only the config manager to the base pair.
    this.addressActivityMembersInjector =
        AddressActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideConfigManagerProvider);
    // BankViewModel has no inputs; the API and toast go straight to the activity below.
    this.bankViewModelProvider =
        DoubleCheck.provider(BankViewModel_Factory.create(MembersInjectors.<BankViewModel>noOp()));
    this.bankActivityMembersInjector =
        BankActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            bankViewModelProvider,
            provideSimpleToastProvider,
            provideShipmeApiProvider);
    // Submit ViewModel takes the Shipme Gson first, then preferences, toast, API and config. Keep
    // the Gson argument here, since a swap would still compile.
    this.submitShipmentViewModelProvider =
        DoubleCheck.provider(
            SubmitShipmentViewModel_Factory.create(
                MembersInjectors.<SubmitShipmentViewModel>noOp(),
                provideShipmeGsonProvider,
                providesSharedPreferencesProvider,
                provideSimpleToastProvider,
                provideShipmeApiProvider,
                provideConfigManagerProvider));
    this.submitShipmentActivityMembersInjector =
        SubmitShipmentActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            submitShipmentViewModelProvider,
            provideSimpleToastProvider,
            providePicassoProvider,
            provideConfigManagerProvider);
    // History, profile, promotion, tracking and transaction ViewModels all take only the no-op
    // injector. Their activities get the app-level objects directly.
    this.historyViewModelProvider =
        DoubleCheck.provider(HistoryViewModel_Factory.create(MembersInjectors.<HistoryViewModel>noOp()));
    this.historyActivityMembersInjector =
        HistoryActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            historyViewModelProvider,
            provideCustomerManagerProvider,
            provideShipmeApiProvider);
    // Cached like the other ViewModels, so every ProfileActivity injected here shares it.
    this.profileViewModelProvider =
        DoubleCheck.provider(
            ProfileViewModel_Factory.create(MembersInjectors.<ProfileViewModel>noOp()));
    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            profileViewModelProvider,
            provideShipmeApiProvider,
            provideSimpleToastProvider,
            provideConfigManagerProvider,
            provideCustomerManagerProvider);
    // PromotionViewModel also takes only the no-op injector; the activity below gets the API and
    // toast itself.
    this.promotionViewModelProvider =
        DoubleCheck.provider(PromotionViewModel_Factory.create(MembersInjectors.<PromotionViewModel>noOp()));
    this.promotionActivityMembersInjector =
        PromotionActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            promotionViewModelProvider,
            provideShipmeApiProvider,
            provideSimpleToastProvider);
    // TrackingActivity gets just the base pair and this cached ViewModel. The socket and map API
    // go only to TrackingShipperFragment.
    this.trackingViewModelProvider =
        DoubleCheck.provider(TrackingViewModel_Factory.create(MembersInjectors.<TrackingViewModel>noOp()));
    this.trackingActivityMembersInjector =
        TrackingActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            trackingViewModelProvider);
    // TransactionViewModel takes only the no-op injector; the activity below gets the API and
    // customer manager directly.
    this.transactionViewModelProvider =
        DoubleCheck.provider(TransactionViewModel_Factory.create(MembersInjectors.<TransactionViewModel>noOp()));
    this.transactionActivityMembersInjector =
        TransactionActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            transactionViewModelProvider,
            provideShipmeApiProvider,
            provideCustomerManagerProvider);
    // Last assignment in initialize. Once it returns, every field is non-null and is not
    // reassigned.
    this.categoryActivityMembersInjector =
        CategoryActivity_MembersInjector.create(
            navigatorProvider,
            provideRxBusProvider,
            provideShipmeApiProvider,
            provideSimpleToastProvider,
            providePicassoProvider);
  }

  /**
   * Returns the same Activity on every call, because activityProvider is cached.
   */
  @Override
  public Activity activity() {
    return this.activityProvider.get();
  }

  /**
   * Java picks the overload from the argument's static type. A RateFragment held in a BaseFragment
   * variable lands here and gets only the navigator and bus.
   */
  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets only the navigator, whatever the dialog's runtime subtype.
   */
  @Override
  public void inject(BaseDialogFragment fragment) {
    baseDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills the five fields wired for RateFragment, which include Picasso and the API.
   */
  @Override
  public void inject(RateFragment fragment) {
    rateFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InputAddress2Fragment fragment) {
    // InputAddress2Fragment is filled from providers shared with the other screens; no ViewModel
    // is involved.
    inputAddress2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InputAddressFragment fragment) {
    // The fragment receives the cached InputAddressViewModel instance shared within this
    // component.
    inputAddressFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportFragment fragment) {
    reportFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TrackingShipperFragment fragment) {
    // The tracking fragment gets the component-wide ShipperSocket, so every fragment injected here
    // talks through one socket.
    trackingShipperFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManagerActivity activity) {
    // The manager screen receives its cached ViewModel plus the API.
    managerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShipperProfileActivity activity) {
    shipperProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UpdateAddressActivity activity) {
    updateAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShipmentInputActivity activity) {
    // Receives the cached shipment-input ViewModel together with preferences and the plain Gson.
    shipmentInputActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddressActivity activity) {
    addressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryActivity activity) {
    historyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Static type decides again here: a subclass passed as BaseActivity gets only the base pair,
    // not its own fields.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RetryActivity activity) {
    retryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PromotionActivity activity) {
    promotionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TutorialActivity activity) {
    // The tutorial screen receives its cached ViewModel and, separately, the toast and both
    // managers.
    tutorialActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryFilterActivity activity) {
    historyFilterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SubmitShipmentActivity activity) {
    // The submit screen gets the cached submit ViewModel, which holds the Shipme Gson.
    submitShipmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddressDetailActivity activity) {
    addressDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExpireSessionActivity activity) {
    expireSessionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InputExtraActivity activity) {
    // The extra-input screen gets its cached ViewModel plus toast, config and Picasso.
    inputExtraActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankActivity activity) {
    bankActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Every LoginActivity injected through this component shares one LoginViewModel.
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrackingActivity activity) {
    trackingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TransactionActivity activity) {
    transactionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CategoryActivity activity) {
    // CategoryActivity uses the same five providers as RetryActivity.
    categoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShipmentInfoActivity activity) {
    shipmentInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    // HomeActivity gets the largest set of fields among the activities: the cached ViewModel plus
    // seven other providers.
    homeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Overload for the common module's BaseFragment, told apart from the customer one by its full
   * name. The no-op injector sets no fields, so this call leaves the fragment unchanged.
   */
  @Override
  public void inject(com.velterix.common.ui.base.BaseFragment fragment) {
    MembersInjectors.<com.velterix.common.ui.base.BaseFragment>noOp().injectMembers(fragment);
  }

  /**
   * Collects the graph's inputs. Setters may be called in any order and more than once; the last
   * value is kept.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it is never set.
     */
    private ActivityModule activityModule;

    /**
     * Optional; build() creates a default when it is still null.
     */
    private CustomerModule customerModule;

    /**
     * Required; it is the source of every app-level object the Factory wrappers forward to.
     */
    private AppComponent appComponent;

    /**
     * Private so instances come only from DaggerCustomerComponent.builder().
     */
    private Builder() {}

    /**
     * Validates and returns a new component on each call. Calling it twice gives two components
     * that share no cached instances.
     */
    public CustomerComponent build() {
      // The ActivityModule is checked first, so when both required parts are missing the error
      // names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored on the builder, so a later build() on the same builder reuses the
      // same module object.
      if (customerModule == null) {
        this.customerModule = new CustomerModule();
      }
      // Without an AppComponent every forwarding Factory would have nothing to call, so build()
      // refuses here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so the error shows up at this call
     * rather than in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Overrides the default CustomerModule that build() would otherwise create. It rejects null
     * the same way as the other setters.
     */
    public Builder customerModule(CustomerModule customerModule) {
      this.customerModule = Preconditions.checkNotNull(customerModule);
      return this;
    }

    /**
     * Supplies the app-level graph that every forwarding Factory delegates to; null is rejected
     * immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
