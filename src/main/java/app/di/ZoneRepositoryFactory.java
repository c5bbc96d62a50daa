/*
 * Supplies a TabsProvider from AppNavigation.createAccountTabIdRepository, using an AccountView
 * and the AppConfigRepo. On every call, get() resolves the account view first and then the config
 * repository. The result is the input ProfileRepositoryFactory needs to build its
 * TabNavigatorCache.
 */
package app.di;

import account.AccountView;
import app.config5.AppConfigRepo;
import app.navigation.TabsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZoneRepositoryFactory implements Factory<TabsProvider> {
  private final Provider<AccountView> accountViewProvider;

  /**
   * Stored as a Provider like the account view, so both are fetched only inside get().
   */
  private final Provider<AppConfigRepo> appConfigRepoProvider;

  public ZoneRepositoryFactory(Provider<AccountView> accountViewProvider,
      Provider<AppConfigRepo> appConfigRepoProvider) {
    this.accountViewProvider = accountViewProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  public static ZoneRepositoryFactory create(Provider<AccountView> accountViewProvider,
      Provider<AppConfigRepo> appConfigRepoProvider) {
    return new ZoneRepositoryFactory(accountViewProvider, appConfigRepoProvider);
  }

  public static TabsProvider provideZoneRepository(AccountView accountView,
      AppConfigRepo appConfigRepo) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(AppNavigation.createAccountTabIdRepository(accountView, appConfigRepo));
  }

  @Override
  public TabsProvider get() {
    return provideZoneRepository(accountViewProvider.get(), appConfigRepoProvider.get());
  }
}
