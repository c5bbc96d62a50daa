/*
 * Builds the rate-app object graph from a single RateAppDependencies instance and exposes four
 * entry points: the action callback, the in-app review service and two rate actions. createFactory
 * returns a factory whose create rejects null dependencies and builds the component, whose
 * constructor runs initialize once to wire every provider. The nested providers each read one
 * value from RateAppDependencies on every get() and reject null. Objects wrapped in DoubleCheck
 * are created on first request and then reused for the component's lifetime, so repeated
 * entry-point calls return the same instance.
 */
package app.di13;

import android.app.Application;

import app.di.factories.ActionCallback;
import app.di.factories.InAppReviewServiceImpl;
import app.di.factories.ListMapperFactory;
import app.di.factories.MapperFactory;
import app.di.factories.MarketPageOpener;
import app.di.factories.ModelFactory;
import app.di.factories.OpenInAppReviewUseCase;
import app.di.factories.PositiveRateAppUseCase;
import app.di.factories.RateAppAction;
import app.di.factories.RateAppRepository;
import app.di.factories.RateAppWithTextAction;
import app.di.factories.RateAppWithTextUseCase;
import app.di.factories.RepositoryFactory;
import app.di.factories.ViewModelFactory;
import app.locale.LocaleSettingSupplier;
import app.whats_new.callbacks.OnCompleteListener;
import app.config5.AppConfigRepo;
import hosts.BaseUrlProvider;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import rateapp.RateAppApi;
import rateapp.RateAppRepositoryFactory;
import rateapp.RateAppRepositoryImpl;
import ratings.di.RateAppDependencies;
import review.AppSettings;
import review.ReviewAccount;
import review.ReviewRepository;
import review.ReviewRepositoryFactory;
import review.ReviewRequester;
import ru.zenvinex.rateapp.domain.InAppReviewService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateAppComponent {
  /**
   * Returns a fresh factory on each call; the factory holds no state, so one factory can build any
   * number of independent components.
   */
  public static ComponentProvider.Factory createFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ComponentProvider.Factory {
    @Override
    public ComponentProvider create(RateAppDependencies rateAppDependencies) {
      // Rejects a null argument here, before any provider is built, rather than on the first get()
      // of a provider that reads from it.
      Preconditions.checkNotNull(rateAppDependencies);
      return new RateAppComponentImpl(rateAppDependencies);
    }
  }

  private static final class RateAppComponentImpl implements ComponentProvider {
    private final RateAppComponentImpl rateAppComponentImpl = this;

    private Provider<Application> application;

    private Provider<AppSettings> appSettingsProvider;

    private Provider<MarketPageOpener> marketPageOpenerProvider;

    private Provider<ActionCallback> actionCallbackProvider;

    private Provider<ReviewRequester> reviewRequesterProvider;

    private Provider<AppConfigRepo> appConfigRepoProvider;

    private Provider<OpenInAppReviewUseCase> openInAppReviewUseCaseProvider;

    private Provider<OnCompleteListener> OnCompleteListenerProvider;

    private Provider<InAppReviewServiceImpl> inAppReviewServiceImplProvider;

    private Provider<InAppReviewService> bindingInAppReviewServiceProvider;

    private Provider<AppEnvironmentRepository> environmentProvider;

    private Provider<ReviewAccount> rateAppAccountProvider;

    private Provider<LocaleSettingSupplier> localizationStateUseCaseProvider;

    private Provider<RetrofitFactory> retrofitProvider;

    private Provider<BaseUrlProvider> baseUrlProvider;

    private Provider<RateAppApi> providesApiServiceProvider;

    private Provider<RateAppRepositoryImpl> rateAppRepositoryImplProvider;

    private Provider<rateapp.RateAppRepository> createRateAppRepositoryProvider;

    private Provider<ReviewRepository> reviewRepositoryProvider;

    private Provider<RateAppRepository> rateAppRepositoryProvider;

    private Provider<PositiveRateAppUseCase> positiveRateAppUseCaseProvider;

    private Provider<RateAppAction> rateAppActionProvider;

    private Provider<RateAppWithTextUseCase> rateAppWithTextUseCaseProvider;

    private Provider<RateAppWithTextAction> rateAppWithTextActionProvider;

    private RateAppComponentImpl(RateAppDependencies rateAppDependenciesParam) {

      initialize(rateAppDependenciesParam);

    }

    /**
     * Assigns each field once, in dependency order: a factory receives a provider field's value at
     * the moment it is created, so moving a line above the one that fills a field it reads would
     * hand that factory null. Nothing is resolved here; providers are only stored, and real
     * objects are built lazily when an entry point calls get().
     */
    private void initialize(final RateAppDependencies rateAppDependenciesParam) {
      this.application = new ApplicationProvider(rateAppDependenciesParam);
      // The Application is fetched on demand, but DoubleCheck makes sure AppSettings is built from
      // it only once per component.
      this.appSettingsProvider = DoubleCheck.provider(ApplicationServiceFactory.create(application));
      this.marketPageOpenerProvider = ModelFactory.create(appSettingsProvider);
      // ModelFactory is not cached on its own; wrapping it in DoubleCheck under the ActionCallback
      // type means getRateAppConfig creates one MarketPageOpener and then returns it on every
      // call. The raw Provider cast lets the implementation-typed provider fill the
      // interface-typed field.
      this.actionCallbackProvider = DoubleCheck.provider((Provider) marketPageOpenerProvider);
      // ReviewStoreFactory.create returns a shared factory with no inputs; the caching happens
      // here, so each component gets its own single ReviewRequester.
      this.reviewRequesterProvider = DoubleCheck.provider(ReviewStoreFactory.create());
      this.appConfigRepoProvider = new ReviewDepsProvider(rateAppDependenciesParam);
      // Cached, so the ReviewRequester and the AppConfigRepo are combined into one
      // OpenInAppReviewUseCase per component.
      this.openInAppReviewUseCaseProvider = DoubleCheck.provider(RepositoryFactory.create(reviewRequesterProvider, appConfigRepoProvider));
      this.OnCompleteListenerProvider = new ActionsProvider(rateAppDependenciesParam);
      this.inAppReviewServiceImplProvider = ViewModelFactory.create(openInAppReviewUseCaseProvider, OnCompleteListenerProvider);
      // InAppReviewServiceImpl is built from the cached use case plus the OnCompleteListener read
      // from the dependencies, then cached under the InAppReviewService type for
      // getInAppReviewService.
      this.bindingInAppReviewServiceProvider = DoubleCheck.provider((Provider) inAppReviewServiceImplProvider);
      // This and the next four providers read the environment, account, locale supplier,
      // RetrofitFactory and BaseUrlProvider straight from the dependencies on each get(), with no
      // caching of their own.
      this.environmentProvider = new AnalyticsProvider(rateAppDependenciesParam);
      this.rateAppAccountProvider = new ReviewConfigProvider(rateAppDependenciesParam);
      this.localizationStateUseCaseProvider = new SubscriptionProvider(rateAppDependenciesParam);
      this.retrofitProvider = new AccountProvider(rateAppDependenciesParam);
      this.baseUrlProvider = new NavigatorProvider(rateAppDependenciesParam);
      // The RateAppApi is cached; baseUrlProvider is also passed to RateAppRepositoryFactory, so
      // the API and the repository implementation each ask the dependencies for the base URL
      // provider.
      this.providesApiServiceProvider = DoubleCheck.provider(ReviewServiceFactory.create(retrofitProvider, baseUrlProvider));
      this.rateAppRepositoryImplProvider = RateAppRepositoryFactory.create(providesApiServiceProvider, baseUrlProvider);
      this.createRateAppRepositoryProvider = DoubleCheck.provider((Provider) rateAppRepositoryImplProvider);
      this.reviewRepositoryProvider = ReviewRepositoryFactory.create(environmentProvider, rateAppAccountProvider, localizationStateUseCaseProvider, createRateAppRepositoryProvider);
      // ReviewRepository combines the environment, account, locale supplier and the cached
      // rate-app repository. Caching it under the RateAppRepository type means both use-case
      // factories below share one repository instance.
      this.rateAppRepositoryProvider = DoubleCheck.provider((Provider) reviewRepositoryProvider);
      this.positiveRateAppUseCaseProvider = ListMapperFactory.create(rateAppRepositoryProvider);
      // ListMapperFactory builds the PositiveRateAppUseCase; the DoubleCheck wrapper exposes it as
      // the single RateAppAction returned by getRateAppDialogs.
      this.rateAppActionProvider = DoubleCheck.provider((Provider) positiveRateAppUseCaseProvider);
      this.rateAppWithTextUseCaseProvider = MapperFactory.create(rateAppRepositoryProvider);
      // Same pattern: the MapperFactory output is built once and returned as the
      // RateAppWithTextAction by getRateAppRouter.
      this.rateAppWithTextActionProvider = DoubleCheck.provider((Provider) rateAppWithTextUseCaseProvider);
    }

    /**
     * Each entry point returns a DoubleCheck-cached object: the first call builds it together with
     * whatever it depends on, and later calls return that same instance.
     */
    @Override
    public ActionCallback getRateAppConfig() {
      return actionCallbackProvider.get();
    }

    @Override
    public InAppReviewService getInAppReviewService() {
      return bindingInAppReviewServiceProvider.get();
    }

    @Override
    public RateAppAction getRateAppDialogs() {
      return rateAppActionProvider.get();
    }

    @Override
    public RateAppWithTextAction getRateAppRouter() {
      return rateAppWithTextActionProvider.get();
    }

    /**
     * This provider and the seven after it share one shape: each keeps the RateAppDependencies
     * and, on every get(), calls one getter on it, throwing NullPointerException if that getter
     * returns null.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final RateAppDependencies rateAppDependencies;

      ApplicationProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public Application get() {
        Application instance = rateAppDependencies.getApplication();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    private static final class ReviewDepsProvider implements Provider<AppConfigRepo> {
      private final RateAppDependencies rateAppDependencies;

      ReviewDepsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public AppConfigRepo get() {
        AppConfigRepo instance = rateAppDependencies.getAppConfigurationRepo();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    private static final class ActionsProvider implements Provider<OnCompleteListener> {
      private final RateAppDependencies rateAppDependencies;

      ActionsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public OnCompleteListener get() {
        OnCompleteListener instance = rateAppDependencies.getInAppReviewAnalytics();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the AppEnvironmentRepository returned by getEnvironment.
     */
    private static final class AnalyticsProvider implements Provider<AppEnvironmentRepository> {
      private final RateAppDependencies rateAppDependencies;

      AnalyticsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public AppEnvironmentRepository get() {
        AppEnvironmentRepository instance = rateAppDependencies.getEnvironment();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    private static final class ReviewConfigProvider implements Provider<ReviewAccount> {
      private final RateAppDependencies rateAppDependencies;

      ReviewConfigProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public ReviewAccount get() {
        ReviewAccount instance = rateAppDependencies.getRateAppAccountProvider();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the LocaleSettingSupplier returned by getLocalizationStateUseCase.
     */
    private static final class SubscriptionProvider implements Provider<LocaleSettingSupplier> {
      private final RateAppDependencies rateAppDependencies;

      SubscriptionProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public LocaleSettingSupplier get() {
        LocaleSettingSupplier instance = rateAppDependencies.getLocalizationStateUseCase();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the RetrofitFactory returned by getRetrofit; it is used only to build the cached
     * RateAppApi.
     */
    private static final class AccountProvider implements Provider<RetrofitFactory> {
      private final RateAppDependencies rateAppDependencies;

      AccountProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public RetrofitFactory get() {
        RetrofitFactory instance = rateAppDependencies.getRetrofit();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the BaseUrlProvider returned by getBaseUrlProvider; it is requested again when the
     * RateAppApi or RateAppRepositoryImpl is built.
     */
    private static final class NavigatorProvider implements Provider<BaseUrlProvider> {
      private final RateAppDependencies rateAppDependencies;

      NavigatorProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public BaseUrlProvider get() {
        BaseUrlProvider instance = rateAppDependencies.getBaseUrlProvider();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }
  }
}
