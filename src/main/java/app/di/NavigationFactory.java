/*
 * Derives a CountryValueResolver from a ContextProvider through
 * LocalizationModule2.getLocalizationRegions. get() re-reads the ContextProvider provider on each
 * call and passes the value to the static provide. provide can also be called directly, and it
 * never returns null because of the Preconditions check.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.context.ContextProvider;
import app.countries2.CountryValueResolver;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<CountryValueResolver> {
  private final Provider<ContextProvider> storeProvider;

  public NavigationFactory(Provider<ContextProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CountryValueResolver get() {
    return provide(storeProvider.get());
  }

  public static NavigationFactory create(Provider<ContextProvider> storeProvider) {
    return new NavigationFactory(storeProvider);
  }

  public static CountryValueResolver provide(ContextProvider store) {
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationRegions(store));
  }
}
