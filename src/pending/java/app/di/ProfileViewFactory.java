package app.di;

import app.navigation.core.Navigator;
import app.navigation6.TabNavigatorCache;

public final class ProfileViewFactory implements af.d_2<Navigator> {
  private final rh.a_2<TabNavigatorCache> provider;

  public ProfileViewFactory(rh.a_2<TabNavigatorCache> provider) {
    this.provider = provider;
  }

  public static ProfileViewFactory create(rh.a_2<TabNavigatorCache> provider) {
    return new ProfileViewFactory(provider);
  }

  /**
   * The Navigator comes from the TabNavigatorCache that ProfileRepositoryFactory builds, so it
   * follows that factory's inputs.
   */
  public static Navigator provideProfileView(TabNavigatorCache tabNavigatorCache) {
    return af.g_2.d(AppNavigation.provideNavigatorHolder(tabNavigatorCache));
  }

  @Override
  public Navigator get() {
    return provideProfileView(provider.get());
  }
}
