/*
 * Builds a per-screen dependency graph for authentication fragments from a CoreDependencies object
 * and a screen tag, then injects fragments from it. newBuilder hands out a builder whose create
 * checks both arguments and constructs ComponentImpl. That constructor wires every provider in two
 * phases, initProviders then initLateProviders, and the second phase's factories take providers
 * the first phase has already assigned. Nested provider classes adapt single CoreDependencies
 * getters, and a few providers are wrapped in DoubleCheck so one instance is shared for the
 * component's lifetime. Each inject method hands a fragment either resolved objects or the
 * providers themselves.
 */
package app.di14;

import account.AccountView;
import account.CredentialValidator;

import account.passwordupdate.AccountRestoreSuccessFragment;
import account.passwordupdate.AccountRestoreSuccessFragment_MembersInjector;
import account.passwordupdate.AccountSignupFragment;
import account.passwordupdate.ProviderSetter2;
import account.passwordupdate.AuthScreenFragment;
import account.passwordupdate.BaseOrderChildView_MembersInjector;
import account.passwordupdate.BookingFragment;
import account.passwordupdate.ProfileFragment;
import account.passwordupdate.ProfilePasswordChangeFragment_MembersInjector;
import account.passwordupdate.SignInFragment;
import account.passwordupdate.ProviderInjector2;
import account.passwordupdate.ProviderInjector;

import auth.social2.SocialNetworkEnterPasswordFragment;
import auth.social2.SocialNetworkSpecifyEmailFragment;

import accountlinks.AccountLinksComponent;

import app.config5.AppConfigRepo;
import altevo.AuthListener;
import altevo.AuthTracker;

import app.auth.flow.AccountAuthGate;
import app.auth.flow.AccountAuthGateFactory;
import app.auth.flow.AccountLoginEmailHandler;
import app.auth.flow.AccountLoginEmailHandlerFactory;
import app.auth.flow.LinkNavigationHandler;
import app.auth.flow.PasswordRecoveryInteractorFactory;
import app.auth.flow.EmailTextHandler;
import app.auth.flow.EmailTextHandlerFactory;
import app.auth.flow.LoginInteractor;
import app.auth.flow.LoginInteractorFactory;
import app.auth.flow.PasswordRecoveryInteractor;
import app.auth.flow.LinkNavigationHandlerFactory;
import app.auth.flow.SignUpInteractor;
import app.auth.flow.SignUpInteractorFactory;

import routing.AuthRouter;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.NavigatorHolder;

import account.auth.AuthService;

import app.booking.di.AuthFormViewModel;
import app.booking.di.SearchFilterFactory;
import app.booking.di.PasswordSignInViewModel;
import app.booking.di.PasswordFlowViewModel;
import app.booking.di.SearchParamsFactoryImpl;
import app.booking.di.SearchParamsFactory;
import app.booking.di.SearchResultsFactoryImpl;
import app.booking.di.SearchResultsFactory;
import app.booking.di.ResetPasswordViewModel;
import app.booking.di.SearchSessionFactory;

import app.search.util.SignInViewModel;
import app.search.util.WiringFactory;

import app.dialog2.EmailActionHandler;

import environment.AppEnvironmentRepository;

import app.locale.LocaleUpdateAction;

import altevo.LoginCallbacks;

import app.locale2.Connectivity;

import navigation2.ScreenRouter;

import auth.smartlock.SmartLockApi;

import auth.social.SocialLoginProviderFactory;
import app.social3.SocialCredentialsLoader;
import app.social.credentials.SocialCredentialsLoaderFactory;

import utm.UtmParamsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenComponent {
  /**
   * Each call returns a new builder, and components created from separate calls share only the
   * CoreDependencies passed to them.
   */
  public static FragmentComponent.FragmentComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements FragmentComponent.FragmentComponentBuilder {

    @Override
    public FragmentComponent create(CoreDependencies coreDependencies, String screenTag) {
      // Both checks run before any wiring, so a null argument fails here with NullPointerException
      // rather than later inside a factory. The screenTag check also means InstanceFactory.create
      // never receives null.
      Preconditions.checkNotNull(coreDependencies);
      Preconditions.checkNotNull(screenTag);
      return new ComponentImpl(coreDependencies, screenTag);
    }
  }

  private static final class ComponentImpl implements FragmentComponent {

    /**
     * Kept for the inject methods, which read some values straight from it instead of going
     * through a provider.
     */
    private final CoreDependencies dependencies;

    private final ComponentImpl component = this;

    /**
     * Provider field names here do not follow the types they provide (timeProvider provides
     * Connectivity, for example), so trace the wiring by declared type.
     */
    private Provider<AuthTracker> sessionProvider;

    private Provider<ScreenRouter> configProvider;

    private Provider<Connectivity> timeProvider;

    private Provider<CredentialValidator> userProvider;

    private Provider<SmartLockApi> prefsProvider;

    private Provider<SocialLoginProviderFactory> clockProvider;

    private Provider<AccountLinksComponent> databaseProvider;

    private Provider<AppEnvironmentRepository> apiProvider;

    private Provider<UtmParamsManager> imageProvider;

    private Provider<SocialCredentialsLoader> routerProvider;

    private Provider<LocaleUpdateAction> analyticsProvider;

    private Provider<SignInViewModel> tripStore;

    private Provider<LoginCallbacks> screenProvider;

    private Provider<AuthService> storageProvider;

    private Provider<PasswordRecoveryInteractor> serviceHolder;

    private Provider<PasswordSignInViewModel.Factory> formProvider;

    private Provider<AccountAuthGate> navigatorProvider;

    private Provider<AuthRouter> localeHolder;

    private Provider<Cicerone<Router>> settingsProvider;

    private Provider<String> screenTag;

    private Provider<EmailActionHandler> coroutineProvider;

    private Provider<AppConfigRepo> resourceProvider;

    private Provider<AuthListener> routerHolder;

    private Provider<PasswordFlowViewModel.Factory> orderViewProvider;

    private Provider<NavigatorHolder> resourceHolder;

    /**
     * Holds a factory object rather than a Provider; orderViewProvider wraps it.
     */
    private SearchParamsFactory cartStore;

    private Provider<EmailTextHandler> searchStore;

    private Provider<AccountLoginEmailHandler> reservationProvider;

    private Provider<AuthFormViewModel> orderProvider;

    private Provider<SignUpInteractor> ticketProvider;

    private Provider<LoginInteractor> tripProvider;

    private Provider<LinkNavigationHandler> promoProvider;

    /**
     * Assigned inline while formProvider is built, then wrapped by SearchResultsFactoryImpl.
     */
    private SearchResultsFactory checkoutStoreFactory;

    private Provider<ResetPasswordViewModel> storeHolder;

    private Provider<AccountView> accountProvider;

    /**
     * The assignment order is a dependency order. Each factory receives the provider objects as
     * they stand at that moment, so moving a line above a field it reads would pass null into that
     * factory. For example, navigatorProvider needs localeHolder, configProvider and
     * accountProvider, which are all set earlier.
     */
    private void initProviders(CoreDependencies coreDependencies, String screenTag) {
      this.accountProvider = new AccountProvider(coreDependencies);
      this.sessionProvider = new SessionProvider(coreDependencies);
      this.configProvider = new ConfigProvider(coreDependencies);
      // DoubleCheck memoizes the result: the first get builds the Cicerone, and every later get
      // returns that same instance. Both localeHolder and resourceHolder derive from it.
      this.settingsProvider = DoubleCheck.provider(StoreFactory.create());
      // Memoized, so every consumer in this component shares one AuthRouter.
      this.localeHolder = DoubleCheck.provider((Provider) StateFactory.create(settingsProvider));
      this.timeProvider = new LocaleProvider(coreDependencies);
      this.userProvider = new UserProvider(coreDependencies);
      this.prefsProvider = new PrefsProvider(coreDependencies);
      this.clockProvider = new TimeProvider(coreDependencies);
      this.databaseProvider = new DatabaseProvider(coreDependencies);
      this.apiProvider = new ApiClientProvider(coreDependencies);
      this.imageProvider = new ImageLoaderProvider(coreDependencies);
      this.routerProvider = SocialCredentialsLoaderFactory.create(databaseProvider);
      this.analyticsProvider = new AnalyticsProvider(coreDependencies);
      // Not wrapped in DoubleCheck, so each get may build a new gate.
      this.navigatorProvider = AccountAuthGateFactory.create(localeHolder, configProvider, accountProvider);
      // Wraps the tag in a provider that returns the same string on every get.
      this.screenTag = InstanceFactory.create(screenTag);
      // Memoized, so the SignInViewModel is built once from fifteen inputs and shared by getRouter
      // and SignInFragment.
      this.tripStore = DoubleCheck.provider(
          WiringFactory.create(accountProvider, sessionProvider, configProvider, localeHolder, timeProvider, userProvider, prefsProvider, clockProvider, databaseProvider, apiProvider, imageProvider, routerProvider, analyticsProvider, navigatorProvider, this.screenTag)
      );
      // Built from the same memoized settingsProvider as localeHolder, and memoized itself.
      this.resourceHolder = DoubleCheck.provider(StoreProviderFactory.create(settingsProvider));
      this.routerHolder = new RouterProvider(coreDependencies);
      this.storageProvider = new StorageProvider(coreDependencies);
      // Needs routerHolder and storageProvider, which are assigned just above; moving this line
      // higher would pass null.
      this.serviceHolder = PasswordRecoveryInteractorFactory.create(userProvider, storageProvider, accountProvider, routerHolder, localeHolder);
      // In one statement, builds the SearchResultsFactory, stores it in checkoutStoreFactory and
      // wraps it as formProvider. It takes serviceHolder from the previous line.
      this.formProvider = SearchResultsFactoryImpl.create(checkoutStoreFactory = SearchResultsFactory.create(userProvider, routerHolder, navigatorProvider, serviceHolder));
      this.tripProvider = LoginInteractorFactory.create(localeHolder, routerHolder, storageProvider, userProvider);
      // Depends on tripProvider from the previous line.
      this.storeHolder = SearchSessionFactory.create(tripProvider, localeHolder);
    }

    /**
     * Runs after initProviders and reads tripStore, localeHolder, userProvider, storageProvider,
     * configProvider and routerHolder from that phase. Calling it first would hand null providers
     * to these factories.
     */
    private void initLateProviders(CoreDependencies coreDependencies, String screenTag) {
      this.reservationProvider = AccountLoginEmailHandlerFactory.create(tripStore, localeHolder);
      this.resourceProvider = new ResourceProvider(coreDependencies);
      this.screenProvider = new ScreenProvider(coreDependencies);
      this.ticketProvider = SignUpInteractorFactory.create(screenProvider, userProvider, storageProvider, localeHolder);
      this.coroutineProvider = new CoroutineProvider(coreDependencies);
      this.promoProvider = LinkNavigationHandlerFactory.create(configProvider, resourceProvider);
      // Combines reservationProvider, ticketProvider and promoProvider, so all three must be
      // assigned above this line.
      this.orderProvider = SearchFilterFactory.create(userProvider, reservationProvider, ticketProvider, promoProvider);
      this.searchStore = EmailTextHandlerFactory.create(coroutineProvider);
      // cartStore is a factory value rather than a Provider. searchStore and reservationProvider
      // must already be set when it is built.
      this.cartStore = SearchParamsFactory.create(routerHolder, screenProvider, localeHolder, searchStore, reservationProvider);
      this.orderViewProvider = SearchParamsFactoryImpl.create(cartStore);
    }

    /**
     * Delegates to injectAuthScreenFragment and discards the returned fragment.
     */
    @Override
    public void injectPaymentFragment(AuthScreenFragment fragment) {
      injectAuthScreenFragment(fragment);
    }

    /**
     * The body is empty, so this fragment receives nothing from the component.
     */
    @Override
    public void injectSearchFragment(SocialNetworkEnterPasswordFragment fragment) {
    }

    /**
     * The body is empty, so this fragment receives nothing from the component.
     */
    @Override
    public void injectResultsFragment(SocialNetworkSpecifyEmailFragment fragment) {
    }

    @Override
    public void injectHomeFragment(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
      injectProfileFragment2(fragment);
    }

    @Override
    public void injectSettingsFragment(AccountSignupFragment fragment) {
      injectAccountSignupFragment(fragment);
    }

    @Override
    public void injectOrderFragment(AccountRestoreSuccessFragment fragment) {
      injectAccountRestoreSuccessFragment(fragment);
    }

    /**
     * Returns the memoized SignInViewModel, which is the same instance on every call for this
     * component.
     */
    @Override
    public SignInViewModel getRouter() {
      return tripStore.get();
    }

    @Override
    public void injectBookingFragment(BookingFragment fragment) {
      injectBookingFragment2(fragment);
    }

    /**
     * Values taken from dependencies are read again at each injection. checkNotNullFromComponent
     * throws NullPointerException if a getter returns null. The navigator holder and router come
     * from memoized providers, so repeated injections receive the same two objects.
     */
    private AuthScreenFragment injectAuthScreenFragment(AuthScreenFragment instance) {
      ProviderInjector.setIpProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getAccount()));
      ProviderInjector.setAuthNavigatorHolder(instance, resourceHolder.get());
      ProviderInjector.setAuthRouter(instance, localeHolder.get());
      ProviderInjector.setExternalNavigationService(instance, Preconditions.checkNotNullFromComponent(dependencies.getScreenRouter()));
      ProviderInjector.setTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorLogger()));
      return instance;
    }

    /**
     * Passes the provider itself rather than a value, so the fragment resolves what it needs when
     * it calls get.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfilePasswordChangeFragment_MembersInjector.injectLoginInteractor(instance, storeHolder);
      return instance;
    }

    /**
     * Hands over the memoized tripStore provider, so whenever the fragment calls get it receives
     * the component's single SignInViewModel.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      ProviderInjector2.setViewModelFactory(instance, tripStore);
      return instance;
    }

    /**
     * Passes the provider, not a resolved value, so the fragment decides when the object is built.
     */
    private AccountSignupFragment injectAccountSignupFragment(AccountSignupFragment instance) {
      ProviderSetter2.setViewModelProvider(instance, orderProvider);
      return instance;
    }

    /**
     * Resolves orderViewProvider at injection time, so the factory is created now rather than on
     * first use.
     */
    private AccountRestoreSuccessFragment injectAccountRestoreSuccessFragment(
        AccountRestoreSuccessFragment instance) {
      AccountRestoreSuccessFragment_MembersInjector.injectViewModelFactory(instance, orderViewProvider.get());
      return instance;
    }

    /**
     * formProvider.get() runs during injection, which creates the view model factory eagerly.
     */
    private BookingFragment injectBookingFragment2(BookingFragment instance) {
      BaseOrderChildView_MembersInjector.injectPreviousViewModelFactory(instance,formProvider.get());
      return instance;
    }

    /**
     * Each nested provider calls its CoreDependencies getter on every get, with no caching. If
     * that getter returns null, checkNotNullFromComponent throws NullPointerException. This one
     * serves LocaleUpdateAction from getCurrencyUseCase.
     */
    private static final class AnalyticsProvider implements Provider<LocaleUpdateAction> {
      private final CoreDependencies dependencies;

      AnalyticsProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LocaleUpdateAction get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCurrencyUseCase());
      }
    }

    private static final class AccountProvider implements Provider<AccountView> {
      private final CoreDependencies dependencies;

      AccountProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAccount());
      }
    }

    private static final class PrefsProvider implements Provider<SmartLockApi> {
      private final CoreDependencies dependencies;

      PrefsProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SmartLockApi get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSmartLockApi());
      }
    }

    private static final class DatabaseProvider implements Provider<AccountLinksComponent> {
      private final CoreDependencies dependencies;

      DatabaseProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountLinksComponent get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPermissions());
      }
    }

    private static final class ConfigProvider implements Provider<ScreenRouter> {
      private final CoreDependencies dependencies;

      ConfigProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ScreenRouter get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getScreenRouter());
      }
    }

    private static final class LocaleProvider implements Provider<Connectivity> {
      private final CoreDependencies dependencies;

      LocaleProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Connectivity get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getConnectivity());
      }
    }

    /**
     * Serves AuthListener from getCacheStorage, so routerHolder resolves through that getter.
     */
    private static final class RouterProvider implements Provider<AuthListener> {
      private final CoreDependencies dependencies;

      RouterProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthListener get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCacheStorage());
      }
    }

    private static final class SessionProvider implements Provider<AuthTracker> {
      private final CoreDependencies dependencies;

      SessionProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthTracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatures());
      }
    }

    private static final class ApiClientProvider implements Provider<AppEnvironmentRepository> {
      private final CoreDependencies dependencies;

      ApiClientProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppEnvironmentRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
      }
    }

    private static final class UserProvider implements Provider<CredentialValidator> {
      private final CoreDependencies dependencies;

      UserProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CredentialValidator get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSessionStorage());
      }
    }

    private static final class ScreenProvider implements Provider<LoginCallbacks> {
      private final CoreDependencies dependencies;

      ScreenProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LoginCallbacks get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLoginCallbacks());
      }
    }

    private static final class StorageProvider implements Provider<AuthService> {
      private final CoreDependencies dependencies;

      StorageProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
      }
    }

    private static final class TimeProvider implements Provider<SocialLoginProviderFactory> {
      private final CoreDependencies dependencies;

      TimeProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SocialLoginProviderFactory get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSocialLoginProviderFactory());
      }
    }

    private static final class ImageLoaderProvider implements Provider<UtmParamsManager> {
      private final CoreDependencies dependencies;

      ImageLoaderProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UtmParamsManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocalization());
      }
    }

    /**
     * Serves AppConfigRepo from getCoroutineDispatchers, which promoProvider receives.
     */
    private static final class ResourceProvider implements Provider<AppConfigRepo> {
      private final CoreDependencies dependencies;

      ResourceProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
      }
    }

    private static final class CoroutineProvider implements Provider<EmailActionHandler> {
      private final CoreDependencies dependencies;

      CoroutineProvider(CoreDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EmailActionHandler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getEmailActionHandler());
      }
    }

    /**
     * dependencies is assigned before wiring so the inject methods can reach it. initProviders
     * must run before initLateProviders.
     */
    private ComponentImpl(CoreDependencies coreDependencies, String screenTag) {
      this.dependencies = coreDependencies;
      initProviders(coreDependencies, screenTag);
      initLateProviders(coreDependencies, screenTag);
    }
  }
}
