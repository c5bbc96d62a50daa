/*
 * Wires the navigation host screen's objects with Dagger, taking all of them from the one
 * NavHostDependencies object given to the builder. builder() returns a ComponentFactory. Its build
 * rejects a null argument and constructs NavHostComponentImpl, whose constructor sets up the
 * Provider fields once; only the PdfRouter provider is wrapped in DoubleCheck. Most getters read
 * straight through to the dependencies on each call, and checkNotNullFromComponent turns a null
 * result into a NullPointerException. inject(NavHostActivity) hands the activity the startup view
 * model provider, the app log, the environment repository and a navigation dependency, in that
 * order.
 */
package ru.zenvinex.activities;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import agreement.AgreementRouter;

import app.agreement.AgreementDecorator;
import app.di.providers.ClientFactory;
import app.di.providers.DependencyFactory;
import app.di.providers.NavHostInjector;
import app.di.providers.ServiceFactory;
import app.di4.Initializable;
import app.filters.SearchController;
import app.html.StringConverter;
import app.locale.LocaleSettingSupplier;
import app.locale2.Connectivity;
import app.navigation.AppNavigator;
import app.startup2.BaseActivityInjector;
import app.startup2.StartupViewModelFactory;
import app.startup2.StartupViewModel;

import account.AccountView;

import auth.smartlock.SmartLockApi;

import booking.pdf.PdfFileFactory;
import booking.pdf.PdfRepository;
import booking.source.BookingDataSource;

import dependencies.FeatureDependencies;

import environment.AppEnvironmentRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import onboarding.OnboardingRepository;
import orders.OrderRepository;
import search3.SearchRepository;

import booking.payment.BookingAndPaymentDataSource;

import pdf.download.PdfRouter;
import pdf.viewer.PdfViewer;


import app.localization.LocalizationDelegate;

import specialservice.view.SpecialServiceView;

import analytics.Analytics;
import app.vallanex.AnalyticsTracker;

public final class NavHostComponents {
  /**
   * Each call returns a new builder object, and nothing is shared between the components built
   * from separate builders.
   */
  public static NavHostComponent.Builder builder() {
    return new ComponentFactory();
  }

  /**
   * Keeps no state, so build can be called more than once; each call yields a separate component
   * with its own providers and its own scoped PdfRouter.
   */
  private static final class ComponentFactory implements NavHostComponent.Builder {
    @Override
    public NavHostComponent build(NavHostDependencies navHostDependencies) {
      // Fails here with NullPointerException, so a missing dependencies object shows up when the
      // component is built rather than on the first getter or provider call.
      Preconditions.checkNotNull(navHostDependencies);
      return new NavHostComponentImpl(navHostDependencies);
    }
  }

  private static final class NavHostComponentImpl implements NavHostComponent {
    /**
     * Kept for the component's lifetime. The getters read from this same object, and the nested
     * providers get it through initialize, so the component keeps no values of its own apart from
     * the provider fields.
     */
    private final NavHostDependencies navHostDependencies;
    private final NavHostComponentImpl navHostComponentImpl = this;
    /**
     * These fields are set only in initialize, which the constructor runs. The nested class
     * assigned to each field, not the field's name, decides which dependency getter it calls.
     */
    private Provider<AppNavigator> accountProvider;
    private Provider<LocalizationDelegate> cacheProvider;
    private Provider<Analytics> configProvider;
    private Provider<SmartLockApi> reservationProvider;
    private Provider<SpecialServiceView> walletProvider;
    private Provider<OnboardingRepository> serviceProvider;
    private Provider<Initializable> searchProvider;
    private Provider<Connectivity> sessionProvider;
    private Provider<StartupViewModel> startupViewModelProvider;
    private Provider<PdfRouter> pdfRouterProvider;
    /**
     * The field is set before initialize, but initialize takes the dependencies as its parameter
     * and does not read this field.
     */
    private NavHostComponentImpl(NavHostDependencies navHostDependenciesParam) {
      navHostDependencies = navHostDependenciesParam;
      initialize(navHostDependenciesParam);

    }
    private void initialize(final NavHostDependencies navHostDependencies) {
      // Created first because the scoped PdfRouter provider on the next line is built on top of
      // this navigator provider.
      this.accountProvider = new AccountProvider(navHostDependencies);
      // scoped: the same router instance is shared by the component
      this.pdfRouterProvider = DoubleCheck.provider(DependencyFactory.create(accountProvider));
      // None of these seven providers caches anything: each get() on them calls the matching
      // getter on navHostDependencies again.
      this.cacheProvider = new SessionProvider(navHostDependencies);
      this.configProvider = new CacheProvider(navHostDependencies);
      this.reservationProvider = new ReservationProvider(navHostDependencies);
      this.walletProvider = new WalletProvider(navHostDependencies);
      this.serviceProvider = new ConfigProvider(navHostDependencies);
      this.searchProvider = new SearchProvider(navHostDependencies);
      this.sessionProvider = new ServiceProvider(navHostDependencies);
      // Built last because it takes the seven providers assigned above; any of them moved below
      // this line would be passed in as null. The arguments are positional, so their order must
      // match StartupViewModelFactory.create.
      this.startupViewModelProvider = StartupViewModelFactory.create(cacheProvider, configProvider, reservationProvider, walletProvider, serviceProvider, searchProvider, sessionProvider);
    }

    @Override
    public PdfRouter getPdfRouter() {
      // The first call builds the router through the DoubleCheck wrapper, and every later call on
      // this component returns that instance.
      return pdfRouterProvider.get();
    }

    @Override
    public BookingDataSource getBookingDataSource() {
      // Not scoped: each call asks the dependencies again, and a null result throws
      // NullPointerException instead of being returned. The other getters work the same way unless
      // a comment says otherwise.
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getBookingDataSource());
    }

    @Override
    public PdfRepository getPdfRepository() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getPdfRepository());
    }

    @Override
    public BookingAndPaymentDataSource getBookingAndPaymentDataSource() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getBookingAndPaymentDataSource());
    }

    @Override
    public StringConverter getStringConverter() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getStringConverter());
    }

    @Override
    public void inject(NavHostActivity navHostActivity) {
      // Hands the work to the private helper and drops the activity it returns.
      injectNavHostActivity(navHostActivity);
    }

    @Override
    public AgreementDecorator getAgreementDecorator() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAgreementDecorator());
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAnalyticsTracker());
    }

    @Override
    public LocaleSettingSupplier getLocaleSettingSupplier() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getLocaleSettingSupplier());
    }

    @Override
    public AppNavigator getScreenDependencies() {
      // The same getAppNavigator result is also the input of AccountProvider, getRouterFactory and
      // getAgreementRouter.
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAppNavigator());
    }

    @Override
    public AppEnvironmentRepository getAppEnvironmentRepository() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAppEnvironmentRepository());
    }

    @Override
    public agreement2.AgreementRouter getRouterFactory() {
      // Fully qualified because the imported name AgreementRouter refers to the other type, the
      // one getAgreementRouter returns. This router has no DoubleCheck, so
      // ClientFactory.provideAgreementRouter runs again on every call.
      return ClientFactory.provideAgreementRouter(Preconditions.checkNotNullFromComponent(navHostDependencies.getAppNavigator()));
    }

    @Override
    public Connectivity getConfig() {
      // Backed by the same getAnalytics dependency that ServiceProvider hands to the startup view
      // model.
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAnalytics());
    }

    @Override
    public PdfViewer getPdfViewer() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getPdfViewer());
    }

    @Override
    public AgreementRouter getAgreementRouter() {
      // The two arguments are null-checked from left to right before ServiceFactory runs, so a
      // null agreement router dependency is reported before the navigator is read.
      return ServiceFactory.provideAgreementRouter(Preconditions.checkNotNullFromComponent(navHostDependencies.getAgreementRouterDependency()), Preconditions.checkNotNullFromComponent(navHostDependencies.getAppNavigator()));
    }

    @Override
    public PdfFileFactory getPdfFileFactory() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getPdfFileFactory());
    }

    @Override
    public AccountView getAccount() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getAccount());
    }

    @Override
    public SearchController getSearchController() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getConfig());
    }

    @Override
    public FeatureDependencies getPushRegistry() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getPushRegistry());
    }

    @Override
    public Application getApplication() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getApp());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getOrderRepository());
    }

    @Override
    public SearchRepository getSearchFeature() {
      return Preconditions.checkNotNullFromComponent(navHostDependencies.getSearchFeature());
    }

    @CanIgnoreReturnValue
    private NavHostActivity injectNavHostActivity(NavHostActivity instance) {
      BaseActivityInjector.injectViewModel(instance, startupViewModelProvider);
      BaseActivityInjector.injectAppLog(instance, Preconditions.checkNotNullFromComponent(navHostDependencies.getAppLog()));
      BaseActivityInjector.injectAppEnvironmentRepository(instance, Preconditions.checkNotNullFromComponent(navHostDependencies.getAppEnvironmentRepository()));
      // Runs after the BaseActivityInjector steps, so the base activity fields are already set by
      // the time this injector runs.
      NavHostInjector.inject(instance, Preconditions.checkNotNullFromComponent(navHostDependencies.getNavHostDependency()));
      return instance;
    }

    /**
     * Each nested provider keeps only the dependencies reference and calls its getter again on
     * every get(), with no caching. A null result throws NullPointerException at that call, not
     * when the component is built.
     */
    private static final class SessionProvider implements Provider<LocalizationDelegate> {
      private final NavHostDependencies navHostDependencies;

      SessionProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public LocalizationDelegate get() {
        // Reaches StartupViewModelFactory.create as its first argument through cacheProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getSessionStore());
      }
    }

    private static final class ServiceProvider implements Provider<Connectivity> {
      private final NavHostDependencies navHostDependencies;

      ServiceProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public Connectivity get() {
        // Reaches StartupViewModelFactory.create as its seventh argument through sessionProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getAnalytics());
      }
    }

    private static final class AccountProvider implements Provider<AppNavigator> {
      private final NavHostDependencies navHostDependencies;

      AccountProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public AppNavigator get() {
        // Feeds only the DoubleCheck-wrapped PdfRouter provider and is not passed to
        // StartupViewModelFactory.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getAppNavigator());
      }
    }

    private static final class CacheProvider implements Provider<Analytics> {
      private final NavHostDependencies navHostDependencies;

      CacheProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public Analytics get() {
        // Reaches StartupViewModelFactory.create as its second argument through configProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getAnalyticsService());
      }
    }

    private static final class ReservationProvider implements Provider<SmartLockApi> {
      private final NavHostDependencies navHostDependencies;

      ReservationProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public SmartLockApi get() {
        // Reaches StartupViewModelFactory.create as its third argument through
        // reservationProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getSmartLockApi());
      }
    }

    private static final class WalletProvider implements Provider<SpecialServiceView> {
      private final NavHostDependencies navHostDependencies;

      WalletProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public SpecialServiceView get() {
        // Reaches StartupViewModelFactory.create as its fourth argument through walletProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getSpecialServiceView());
      }
    }

    private static final class ConfigProvider implements Provider<OnboardingRepository> {
      private final NavHostDependencies navHostDependencies;

      ConfigProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public OnboardingRepository get() {
        // Reaches StartupViewModelFactory.create as its fifth argument through serviceProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getOnboardingRepository());
      }
    }

    private static final class SearchProvider implements Provider<Initializable> {
      private final NavHostDependencies navHostDependencies;

      SearchProvider(NavHostDependencies navHostDependenciesParam) {
        navHostDependencies = navHostDependenciesParam;
      }

      @Override
      public Initializable get() {
        // Reaches StartupViewModelFactory.create as its sixth argument through searchProvider.
        return Preconditions.checkNotNullFromComponent(navHostDependencies.getInitializable());
      }
    }
  }
}
