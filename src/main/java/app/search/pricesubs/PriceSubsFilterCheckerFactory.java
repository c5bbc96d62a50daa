/*
 * Supplies PriceSubsFilterChecker instances. get() asks the config repository provider once per
 * call and builds a new checker through newInstance.
 */
package app.search.pricesubs;

import app.config5.AppConfigRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PriceSubsFilterChecker on every get() over what its providers give.
 */
public final class PriceSubsFilterCheckerFactory implements Factory<PriceSubsFilterChecker> {
  /**
   * "? extends" lets a provider of any AppConfigRepo subtype be passed without a cast.
   */
  private final Provider<? extends AppConfigRepo> appConfigRepoProvider;

  public PriceSubsFilterCheckerFactory(Provider<? extends AppConfigRepo> appConfigRepoProvider) {
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  @Override
  public PriceSubsFilterChecker get() {
    return newInstance(appConfigRepoProvider.get());
  }

  public static PriceSubsFilterCheckerFactory create(Provider<? extends AppConfigRepo> appConfigRepoProvider) {
    return new PriceSubsFilterCheckerFactory(appConfigRepoProvider);
  }

  /**
   * Builds a checker from a repository value already at hand, with no provider involved.
   */
  public static PriceSubsFilterChecker newInstance(AppConfigRepo appConfigRepo) {
    return new PriceSubsFilterChecker(appConfigRepo);
  }
}
