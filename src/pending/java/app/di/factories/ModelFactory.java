package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import review.AppMarketPageLauncher;

/**
 * Each get() wraps the launcher in a new MarketPageOpener; nothing is cached.
 */
public final class ModelFactory implements Factory<MarketPageOpener> {
  private final Provider<AppMarketPageLauncher> appMarketPageLauncherProvider;

  public ModelFactory(Provider<AppMarketPageLauncher> appMarketPageLauncherProvider) {
    this.appMarketPageLauncherProvider = appMarketPageLauncherProvider;
  }

  @Override
  public MarketPageOpener get() {
    return newInstance(appMarketPageLauncherProvider.get());
  }

  public static ModelFactory create(
      Provider<AppMarketPageLauncher> appMarketPageLauncherProvider) {
    return new ModelFactory(appMarketPageLauncherProvider);
  }

  /**
   * The launcher is passed through without a null check.
   */
  public static MarketPageOpener newInstance(AppMarketPageLauncher appMarketPageLauncher) {
    return new MarketPageOpener(appMarketPageLauncher);
  }
}
