/*
 * Supplies a Navigator from AppNavigation.provideNavigatorHolder. It takes the TabNavigatorCache
 * type that ProfileRepositoryFactory produces.
 */
package app.di;

import app.navigation.core.Navigator;
import app.navigation6.TabNavigatorCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileViewFactory implements Factory<Navigator> {
  private final Provider<TabNavigatorCache> provider;

  public ProfileViewFactory(Provider<TabNavigatorCache> provider) {
    this.provider = provider;
  }

  public static ProfileViewFactory create(Provider<TabNavigatorCache> provider) {
    return new ProfileViewFactory(provider);
  }

  public static Navigator provideProfileView(TabNavigatorCache tabNavigatorCache) {
    // Throws NullPointerException if provideNavigatorHolder returns null.
    return Preconditions.checkNotNullFromProvides(AppNavigation.provideNavigatorHolder(tabNavigatorCache));
  }

  @Override
  public Navigator get() {
    return provideProfileView(provider.get());
  }
}
