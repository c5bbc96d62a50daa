/*
 * Creates a new MarketPageOpener for each get(), passing the AppSettings the provider returns at
 * that call; no instance is cached.
 */
package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import review.AppSettings;

public final class ModelFactory implements Factory<MarketPageOpener> {
  private final Provider<AppSettings> appMarketPageLauncherProvider;

  public ModelFactory(Provider<AppSettings> appMarketPageLauncherProvider) {
    this.appMarketPageLauncherProvider = appMarketPageLauncherProvider;
  }

  @Override
  public MarketPageOpener get() {
    // Each opener gets whatever AppSettings the provider yields at this call.
    return newInstance(appMarketPageLauncherProvider.get());
  }

  public static ModelFactory create(
      Provider<AppSettings> appMarketPageLauncherProvider) {
    return new ModelFactory(appMarketPageLauncherProvider);
  }

  /**
   * Direct construction without any provider.
   */
  public static MarketPageOpener newInstance(AppSettings appMarketPageLauncher) {
    return new MarketPageOpener(appMarketPageLauncher);
  }
}
