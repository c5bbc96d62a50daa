/*
 * Supplies a TabNavigatorCache that AppNavigation.createTabHolder builds from a TabsProvider and
 * Analytics. Its TabsProvider input is the type that ZoneRepositoryFactory produces, and its
 * output is the type that ProfileViewFactory consumes, which puts it in the middle of that chain.
 */
package app.di;

import analytics.Analytics;
import app.navigation.TabsProvider;
import app.navigation6.TabNavigatorCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<TabNavigatorCache> {
  private final Provider<TabsProvider> tabsProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileRepositoryFactory(Provider<TabsProvider> tabsProviderProvider,
      Provider<Analytics> analyticsProvider) {
    this.tabsProviderProvider = tabsProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProfileRepositoryFactory create(Provider<TabsProvider> tabsProviderProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileRepositoryFactory(tabsProviderProvider, analyticsProvider);
  }

  public static TabNavigatorCache provideProfileRepository(TabsProvider tabsProvider,
      Analytics analytics) {
    // A null holder from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppNavigation.createTabHolder(tabsProvider, analytics));
  }

  @Override
  public TabNavigatorCache get() {
    // The tabs provider is resolved before analytics on each call, and nothing is kept between
    // calls.
    return provideProfileRepository(tabsProviderProvider.get(), analyticsProvider.get());
  }
}
