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
import baseurl.BaseUrlProvider;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import rateapp.RateAppApi;
import rateapp.RateAppRemoteRepository;
import rateapp.RateAppRepositoryFactory;
import rateapp.RateAppRepositoryImpl;
import ratings.di.RateAppDependencies;
import review.AppSettings;
import review.ReviewAccount;
import review.ReviewRepository;
import review.ReviewRepositoryFactory;
import review.ReviewRequester;
import ru.zenvinex.rateapp.domain.InAppReviewService;

public final class RateAppComponent {
  public static ComponentProvider.Factory createFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ComponentProvider.Factory {
    @Override
    public ComponentProvider create(RateAppDependencies rateAppDependencies) {
      af.g_2.a(rateAppDependencies);
      return new RateAppComponentImpl(rateAppDependencies);
    }
  }

  private static final class RateAppComponentImpl implements ComponentProvider {
    private final RateAppComponentImpl rateAppComponentImpl = this;

    private af.h_2<Application> application;

    private af.h_2<AppSettings> appSettingsProvider;

    private af.h_2<MarketPageOpener> marketPageOpenerProvider;

    private af.h_2<ActionCallback> actionCallbackProvider;

    private af.h_2<ReviewRequester> reviewRequesterProvider;

    private af.h_2<AppConfigRepo> appConfigRepoProvider;

    private af.h_2<OpenInAppReviewUseCase> openInAppReviewUseCaseProvider;

    private af.h_2<OnCompleteListener> OnCompleteListenerProvider;

    private af.h_2<InAppReviewServiceImpl> inAppReviewServiceImplProvider;

    private af.h_2<InAppReviewService> bindingInAppReviewServiceProvider;

    private af.h_2<AppEnvironmentRepository> environmentProvider;

    private af.h_2<ReviewAccount> rateAppAccountProvider;

    private af.h_2<LocaleSettingSupplier> localizationStateUseCaseProvider;

    private af.h_2<RetrofitFactory> retrofitProvider;

    private af.h_2<BaseUrlProvider> baseUrlProvider;

    private af.h_2<RateAppApi> providesApiServiceProvider;

    private af.h_2<RateAppRepositoryImpl> rateAppRepositoryImplProvider;

    private af.h_2<RateAppRemoteRepository> createRateAppRepositoryProvider;

    private af.h_2<ReviewRepository> reviewRepositoryProvider;

    private af.h_2<RateAppRepository> rateAppRepositoryProvider;

    private af.h_2<PositiveRateAppUseCase> positiveRateAppUseCaseProvider;

    private af.h_2<RateAppAction> rateAppActionProvider;

    private af.h_2<RateAppWithTextUseCase> rateAppWithTextUseCaseProvider;

    private af.h_2<RateAppWithTextAction> rateAppWithTextActionProvider;

    private RateAppComponentImpl(RateAppDependencies rateAppDependenciesParam) {

      initialize(rateAppDependenciesParam);

    }

    private void initialize(final RateAppDependencies rateAppDependenciesParam) {
      this.application = new ApplicationProvider(rateAppDependenciesParam);
      this.appSettingsProvider = af.c_2.b(ApplicationServiceFactory.create(application));
      this.marketPageOpenerProvider = ModelFactory.create(appSettingsProvider);
      this.actionCallbackProvider = af.c_2.b((af.h_2) marketPageOpenerProvider);
      this.reviewRequesterProvider = af.c_2.b(ReviewStoreFactory.create());
      this.appConfigRepoProvider = new ReviewDepsProvider(rateAppDependenciesParam);
      this.openInAppReviewUseCaseProvider = af.c_2.b(RepositoryFactory.create(reviewRequesterProvider, appConfigRepoProvider));
      this.OnCompleteListenerProvider = new ActionsProvider(rateAppDependenciesParam);
      this.inAppReviewServiceImplProvider = ViewModelFactory.create(openInAppReviewUseCaseProvider, OnCompleteListenerProvider);
      this.bindingInAppReviewServiceProvider = af.c_2.b((af.h_2) inAppReviewServiceImplProvider);
      this.environmentProvider = new AnalyticsProvider(rateAppDependenciesParam);
      this.rateAppAccountProvider = new ReviewConfigProvider(rateAppDependenciesParam);
      this.localizationStateUseCaseProvider = new SubscriptionProvider(rateAppDependenciesParam);
      this.retrofitProvider = new AccountProvider(rateAppDependenciesParam);
      this.baseUrlProvider = new NavigatorProvider(rateAppDependenciesParam);
      this.providesApiServiceProvider = af.c_2.b(ReviewServiceFactory.create(retrofitProvider, baseUrlProvider));
      this.rateAppRepositoryImplProvider = RateAppRepositoryFactory.create(providesApiServiceProvider, baseUrlProvider);
      this.createRateAppRepositoryProvider = af.c_2.b((af.h_2) rateAppRepositoryImplProvider);
      this.reviewRepositoryProvider = ReviewRepositoryFactory.create(environmentProvider, rateAppAccountProvider, localizationStateUseCaseProvider, createRateAppRepositoryProvider);
      this.rateAppRepositoryProvider = af.c_2.b((af.h_2) reviewRepositoryProvider);
      this.positiveRateAppUseCaseProvider = ListMapperFactory.create(rateAppRepositoryProvider);
      this.rateAppActionProvider = af.c_2.b((af.h_2) positiveRateAppUseCaseProvider);
      this.rateAppWithTextUseCaseProvider = MapperFactory.create(rateAppRepositoryProvider);
      this.rateAppWithTextActionProvider = af.c_2.b((af.h_2) rateAppWithTextUseCaseProvider);
    }

    @Override
    public ActionCallback getActionCallback() {
      return actionCallbackProvider.get();
    }

    @Override
    public InAppReviewService getInAppReviewService() {
      return bindingInAppReviewServiceProvider.get();
    }

    @Override
    public RateAppAction getRateAppAction() {
      return rateAppActionProvider.get();
    }

    @Override
    public RateAppWithTextAction getRateAppWithTextAction() {
      return rateAppWithTextActionProvider.get();
    }

    private static final class ApplicationProvider implements af.h_2<Application> {
      private final RateAppDependencies rateAppDependencies;

      ApplicationProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public Application get() {
        Application instance = rateAppDependencies.getApplication();
        return af.g_2.c(instance);
      }
    }

    private static final class ReviewDepsProvider implements af.h_2<AppConfigRepo> {
      private final RateAppDependencies rateAppDependencies;

      ReviewDepsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public AppConfigRepo get() {
        AppConfigRepo instance = rateAppDependencies.getAppConfigurationRepo();
        return af.g_2.c(instance);
      }
    }

    private static final class ActionsProvider implements af.h_2<OnCompleteListener> {
      private final RateAppDependencies rateAppDependencies;

      ActionsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public OnCompleteListener get() {
        OnCompleteListener instance = rateAppDependencies.getInAppReviewAnalytics();
        return af.g_2.c(instance);
      }
    }

    private static final class AnalyticsProvider implements af.h_2<AppEnvironmentRepository> {
      private final RateAppDependencies rateAppDependencies;

      AnalyticsProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public AppEnvironmentRepository get() {
        AppEnvironmentRepository instance = rateAppDependencies.getEnvironment();
        return af.g_2.c(instance);
      }
    }

    private static final class ReviewConfigProvider implements af.h_2<ReviewAccount> {
      private final RateAppDependencies rateAppDependencies;

      ReviewConfigProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public ReviewAccount get() {
        ReviewAccount instance = rateAppDependencies.getRateAppAccountProvider();
        return af.g_2.c(instance);
      }
    }

    private static final class SubscriptionProvider implements af.h_2<LocaleSettingSupplier> {
      private final RateAppDependencies rateAppDependencies;

      SubscriptionProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public LocaleSettingSupplier get() {
        LocaleSettingSupplier instance = rateAppDependencies.getLocalizationStateUseCase();
        return af.g_2.c(instance);
      }
    }

    private static final class AccountProvider implements af.h_2<RetrofitFactory> {
      private final RateAppDependencies rateAppDependencies;

      AccountProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public RetrofitFactory get() {
        RetrofitFactory instance = rateAppDependencies.getRetrofit();
        return af.g_2.c(instance);
      }
    }

    private static final class NavigatorProvider implements af.h_2<BaseUrlProvider> {
      private final RateAppDependencies rateAppDependencies;

      NavigatorProvider(RateAppDependencies rateAppDependenciesParam) {
        this.rateAppDependencies = rateAppDependenciesParam;
      }

      @Override
      public BaseUrlProvider get() {
        BaseUrlProvider instance = rateAppDependencies.getBaseUrlProvider();
        return af.g_2.c(instance);
      }
    }
  }
}
