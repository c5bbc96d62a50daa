package app.di;

import analytics.Analytics;
import app.navigation.TabsProvider;
import app.navigation6.TabNavigatorCache;

public final class ProfileRepositoryFactory implements af.d_2<TabNavigatorCache> {
  private final rh.a_2<TabsProvider> tabsProviderProvider;

  private final rh.a_2<Analytics> analyticsProvider;

  public ProfileRepositoryFactory(rh.a_2<TabsProvider> tabsProviderProvider,
      rh.a_2<Analytics> analyticsProvider) {
    this.tabsProviderProvider = tabsProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProfileRepositoryFactory create(rh.a_2<TabsProvider> tabsProviderProvider,
      rh.a_2<Analytics> analyticsProvider) {
    return new ProfileRepositoryFactory(tabsProviderProvider, analyticsProvider);
  }

  /**
   * Builds the TabNavigatorCache from tabs and analytics. ProfileViewFactory derives its Navigator
   * from this result.
   */
  public static TabNavigatorCache provideProfileRepository(TabsProvider tabsProvider,
      Analytics analytics) {
    return af.g_2.d(AppNavigation.createTabHolder(tabsProvider, analytics));
  }

  @Override
  public TabNavigatorCache get() {
    // Both inputs are resolved on each call.
    return provideProfileRepository(tabsProviderProvider.get(), analyticsProvider.get());
  }
}
