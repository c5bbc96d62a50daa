/*
 * Assembles a RateAppComponent by handing eight inputs to RateAppModule.createRateAppComponent:
 * the Application, the app config, a completion listener, a base URL provider, rate-app account
 * data, the app environment, a Retrofit factory and a locale supplier. get() resolves every
 * provider on each call and forwards the values through the static method. The component it yields
 * is the input type of InAppReviewServiceFactory and ReviewPromptFactory. This class caches
 * nothing, so each get() runs the module method again.
 */
package app.di;

import android.app.Application;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import app.whats_new.callbacks.OnCompleteListener;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import ratings.di.RateAppComponent;
import rateapp.RateAppAccountProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<RateAppComponent> {
  /**
   * Each of the eight fields is a Provider, so no input is built until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  private final Provider<OnCompleteListener> onCompleteListenerProvider;

  private final Provider<BaseUrlProvider> baseUrlProviderProvider;

  private final Provider<RateAppAccountProvider> rateAppSettingsProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<LocaleSettingSupplier> localeSettingSupplierProvider;

  /**
   * The providers are stored in parameter order. The constructor, create, get and
   * provideTrackingService all use this same order, so a new input must be added at the matching
   * position in all four.
   */
  public TrackingServiceFactory(Provider<Application> applicationProvider,
      Provider<AppConfigRepo> appConfigRepoProvider, Provider<OnCompleteListener> onCompleteListenerProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider, Provider<RateAppAccountProvider> rateAppSettingsProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<LocaleSettingSupplier> localeSettingSupplierProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.onCompleteListenerProvider = onCompleteListenerProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.rateAppSettingsProvider = rateAppSettingsProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.localeSettingSupplierProvider = localeSettingSupplierProvider;
  }

  public static TrackingServiceFactory create(Provider<Application> applicationProvider,
      Provider<AppConfigRepo> appConfigRepoProvider, Provider<OnCompleteListener> onCompleteListenerProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider, Provider<RateAppAccountProvider> rateAppSettingsProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<LocaleSettingSupplier> localeSettingSupplierProvider) {
    return new TrackingServiceFactory(applicationProvider, appConfigRepoProvider, onCompleteListenerProvider, baseUrlProviderProvider, rateAppSettingsProvider, appEnvironmentRepositoryProvider, retrofitFactoryProvider, localeSettingSupplierProvider);
  }

  public static RateAppComponent provideTrackingService(Application application,
      AppConfigRepo appConfigRepo, OnCompleteListener onCompleteListener,
      BaseUrlProvider baseUrlProvider, RateAppAccountProvider rateAppSettings, AppEnvironmentRepository appEnvironmentRepository,
      RetrofitFactory retrofitFactory, LocaleSettingSupplier localeSettingSupplier) {
    // If createRateAppComponent returns null, this throws NullPointerException instead of handing
    // a null component to its consumers.
    return Preconditions.checkNotNullFromProvides(RateAppModule.createRateAppComponent(application, appConfigRepo, onCompleteListener, baseUrlProvider, rateAppSettings, appEnvironmentRepository, retrofitFactory, localeSettingSupplier));
  }

  @Override
  public RateAppComponent get() {
    // Java evaluates these arguments left to right, so the application provider is resolved first
    // and the locale supplier last. If one throws, the later providers are not called and no
    // component is built.
    return provideTrackingService(applicationProvider.get(), appConfigRepoProvider.get(), onCompleteListenerProvider.get(), baseUrlProviderProvider.get(), rateAppSettingsProvider.get(), appEnvironmentRepositoryProvider.get(), retrofitFactoryProvider.get(), localeSettingSupplierProvider.get());
  }
}
