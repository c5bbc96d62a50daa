package app.di;

import android.app.Application;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import app.whats_new.callbacks.OnCompleteListener;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import ratings.di.RateAppComponent;
import ratings.settings.RateAppSettings;

/**
 * Assembles, from eight separately supplied inputs, the RateAppComponent that
 * InAppReviewServiceFactory and ReviewPromptFactory read from.
 */
public final class TrackingServiceFactory implements af.d_2<RateAppComponent> {
  private final rh.a_2<Application> applicationProvider;

  private final rh.a_2<AppConfigRepo> appConfigRepoProvider;

  private final rh.a_2<OnCompleteListener> onCompleteListenerProvider;

  private final rh.a_2<BaseUrlProvider> baseUrlProviderProvider;

  private final rh.a_2<RateAppSettings> rateAppSettingsProvider;

  private final rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final rh.a_2<RetrofitFactory> retrofitFactoryProvider;

  private final rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider;

  /**
   * The constructor only stores the eight providers. None is called until get(), so building this
   * factory resolves nothing.
   */
  public TrackingServiceFactory(rh.a_2<Application> applicationProvider,
      rh.a_2<AppConfigRepo> appConfigRepoProvider, rh.a_2<OnCompleteListener> onCompleteListenerProvider,
      rh.a_2<BaseUrlProvider> baseUrlProviderProvider, rh.a_2<RateAppSettings> rateAppSettingsProvider,
      rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      rh.a_2<RetrofitFactory> retrofitFactoryProvider, rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.onCompleteListenerProvider = onCompleteListenerProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.rateAppSettingsProvider = rateAppSettingsProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.localeSettingSupplierProvider = localeSettingSupplierProvider;
  }

  public static TrackingServiceFactory create(rh.a_2<Application> applicationProvider,
      rh.a_2<AppConfigRepo> appConfigRepoProvider, rh.a_2<OnCompleteListener> onCompleteListenerProvider,
      rh.a_2<BaseUrlProvider> baseUrlProviderProvider, rh.a_2<RateAppSettings> rateAppSettingsProvider,
      rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      rh.a_2<RetrofitFactory> retrofitFactoryProvider,
      rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider) {
    return new TrackingServiceFactory(applicationProvider, appConfigRepoProvider, onCompleteListenerProvider, baseUrlProviderProvider, rateAppSettingsProvider, appEnvironmentRepositoryProvider, retrofitFactoryProvider, localeSettingSupplierProvider);
  }

  /**
   * Argument order must match createRateAppComponent. Every parameter has a distinct type, so a
   * reordering fails to compile instead of passing wrong values.
   */
  public static RateAppComponent provideTrackingService(Application application,
      AppConfigRepo appConfigRepo, OnCompleteListener onCompleteListener,
      BaseUrlProvider baseUrlProvider, RateAppSettings rateAppSettings, AppEnvironmentRepository appEnvironmentRepository,
      RetrofitFactory retrofitFactory, LocaleSettingSupplier localeSettingSupplier) {
    return af.g_2.d(RateAppModule.createRateAppComponent(application, appConfigRepo, onCompleteListener, baseUrlProvider, rateAppSettings, appEnvironmentRepository, retrofitFactory, localeSettingSupplier));
  }

  @Override
  public RateAppComponent get() {
    // Each call resolves all eight providers left to right before the component is created. An
    // exception from any of them propagates, and no component is built.
    return provideTrackingService(applicationProvider.get(), appConfigRepoProvider.get(), onCompleteListenerProvider.get(), baseUrlProviderProvider.get(), rateAppSettingsProvider.get(), appEnvironmentRepositoryProvider.get(), retrofitFactoryProvider.get(), localeSettingSupplierProvider.get());
  }
}
