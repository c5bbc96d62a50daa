/*
 * Builds a new BonusLogViewModel on each get(), fetching an AccountView, an AppNavigator and an
 * AccountApi2 from their providers at that moment. The constructor and create only store the
 * providers. newInstance builds a view model directly from already-resolved values and touches no
 * provider.
 */
package app.bonus;

import dagger.internal.Factory;

import account.AccountView;
import account.api.AccountApi2;

import app.navigation.AppNavigator;

import javax.inject.Provider;

public final class TripFactory implements Factory<BonusLogViewModel> {
  private final Provider<AccountView> apiProvider;

  private final Provider<AppNavigator> dataProvider;

  private final Provider<AccountApi2> configProvider;

  public TripFactory(Provider<AccountView> apiProvider, Provider<AppNavigator> dataProvider,
      Provider<AccountApi2> configProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  public static TripFactory create(Provider<AccountView> apiProvider,
      Provider<AppNavigator> dataProvider, Provider<AccountApi2> configProvider) {
    return new TripFactory(apiProvider, dataProvider, configProvider);
  }

  public static BonusLogViewModel newInstance(AccountView api, AppNavigator data,
      AccountApi2 config) {
    return new BonusLogViewModel(api, data, config);
  }

  @Override
  public BonusLogViewModel get() {
    // Providers are queried left to right, so if the AppNavigator provider throws, the AccountApi2
    // provider is never called.
    return newInstance(apiProvider.get(), dataProvider.get(), configProvider.get());
  }
}
