/*
 * Builds BonusViewModel instances from five providers in the Dagger factory style. The constructor
 * and create only store the providers, so nothing is resolved until get is called. Each get pulls
 * one fresh value from every provider and passes them, in constructor order, to newInstance.
 * Callers can also use newInstance directly when they already hold the five objects.
 */
package app.bonus2;

import account.AccountView;

import app.locale.LocaleSettingSupplier;
import app.navigation.AppNavigator;
import app.locale2.Connectivity;
import analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<BonusViewModel> {
  private final Provider<AccountView> accountProvider;

  private final Provider<Analytics> settingsProvider;

  private final Provider<Connectivity> localeProvider;

  private final Provider<AppNavigator> dataProvider;

  private final Provider<LocaleSettingSupplier> analyticsProvider;

  public ViewModelFactory(Provider<AccountView> accountProvider,
      Provider<Analytics> settingsProvider, Provider<Connectivity> localeProvider,
      Provider<AppNavigator> dataProvider, Provider<LocaleSettingSupplier> analyticsProvider) {
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.localeProvider = localeProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ViewModelFactory create(Provider<AccountView> accountProvider,
      Provider<Analytics> settingsProvider, Provider<Connectivity> localeProvider,
      Provider<AppNavigator> dataProvider, Provider<LocaleSettingSupplier> analyticsProvider) {
    return new ViewModelFactory(accountProvider, settingsProvider, localeProvider, dataProvider, analyticsProvider);
  }

  public static BonusViewModel newInstance(AccountView account, Analytics store,
      Connectivity locale, AppNavigator data, LocaleSettingSupplier analytics) {
    return new BonusViewModel(account, store, locale, data, analytics);
  }

  @Override
  public BonusViewModel get() {
    // Every call resolves all five providers again, so each get returns a new BonusViewModel
    // rather than a cached one.
    return newInstance(accountProvider.get(), settingsProvider.get(), localeProvider.get(), dataProvider.get(), analyticsProvider.get());
  }
}
