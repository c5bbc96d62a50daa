/*
 * Supplies GuaranteeConfigProvider to the injection graph: create wraps the logger and config
 * repository providers, and get() asks each for a value and passes both to newInstance.
 */
package ru.zenvinex.mainflow.step2.guarantee.config;

import app.config5.AppConfigRepo;
import app.logging.AppLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GuaranteeConfigProvider on every get(), from the values its providers give at that call.
 */
public final class GuaranteeConfigProviderFactory implements Factory<GuaranteeConfigProvider> {
  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  public GuaranteeConfigProviderFactory(Provider<AppLogger> appLoggerProvider, Provider<AppConfigRepo> appConfigRepoProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  public static GuaranteeConfigProviderFactory create(Provider<AppLogger> appLoggerProvider, Provider<AppConfigRepo> appConfigRepoProvider) {
    return new GuaranteeConfigProviderFactory(appLoggerProvider, appConfigRepoProvider);
  }

  /**
   * Takes ready values, so code that already holds both can build one without providers. get()
   * goes through it too, which keeps the constructor call in one place.
   */
  public static GuaranteeConfigProvider newInstance(AppLogger appLogger, AppConfigRepo appConfigRepo) {
    return new GuaranteeConfigProvider(appLogger, appConfigRepo);
  }

  @Override
  public GuaranteeConfigProvider get() {
    return newInstance(appLoggerProvider.get(), appConfigRepoProvider.get());
  }
}
