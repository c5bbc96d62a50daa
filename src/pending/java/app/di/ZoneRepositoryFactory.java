package app.di;

import account.AccountView;
import app.config5.AppConfigRepo;
import app.navigation.TabsProvider;

public final class ZoneRepositoryFactory implements af.d_2<TabsProvider> {
  private final rh.a_2<AccountView> accountViewProvider;

  private final rh.a_2<AppConfigRepo> appConfigRepoProvider;

  public ZoneRepositoryFactory(rh.a_2<AccountView> accountViewProvider,
      rh.a_2<AppConfigRepo> appConfigRepoProvider) {
    this.accountViewProvider = accountViewProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  public static ZoneRepositoryFactory create(rh.a_2<AccountView> accountViewProvider,
      rh.a_2<AppConfigRepo> appConfigRepoProvider) {
    return new ZoneRepositoryFactory(accountViewProvider, appConfigRepoProvider);
  }

  /**
   * The TabsProvider comes from createAccountTabIdRepository over the account view and app config.
   * ProfileRepositoryFactory takes it as its tabs input.
   */
  public static TabsProvider provideZoneRepository(AccountView accountView,
      AppConfigRepo appConfigRepo) {
    return af.g_2.d(AppNavigation.createAccountTabIdRepository(accountView, appConfigRepo));
  }

  @Override
  public TabsProvider get() {
    // Both inputs are resolved on every call.
    return provideZoneRepository(accountViewProvider.get(), appConfigRepoProvider.get());
  }
}
