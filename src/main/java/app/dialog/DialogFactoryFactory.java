/*
 * Produces DialogFactory instances for a given router. Account, analytics tracker and currency
 * tool come from the three stored providers, while the router is passed in by the caller of get.
 */
package app.dialog;

import account.AccountView;
import altevo.AuthTracker;
import app.navigation.AppNavigator;
import currency.CurrencyTool;
import dagger.internal.Provider;

/**
 * Builds a DialogFactory for a router from the injected account, analytics and currency tool.
 */
public final class DialogFactoryFactory {
  private final Provider<AccountView> accountProvider;

  private final Provider<AuthTracker> analyticsProvider;

  private final Provider<CurrencyTool> currencyToolProvider;

  public DialogFactoryFactory(Provider<AccountView> accountProvider,
      Provider<AuthTracker> analyticsProvider, Provider<CurrencyTool> currencyToolProvider) {
    this.accountProvider = accountProvider;
    this.analyticsProvider = analyticsProvider;
    this.currencyToolProvider = currencyToolProvider;
  }

  public DialogFactory get(AppNavigator router) {
    // The providers are queried on every get, so each DialogFactory receives what they return at
    // that call. The router is a parameter because it differs per navigator.
    return newInstance(router, accountProvider.get(), analyticsProvider.get(), currencyToolProvider.get());
  }

  /**
   * This static entry point is the same as the constructor.
   */
  public static DialogFactoryFactory create(Provider<AccountView> accountProvider,
      Provider<AuthTracker> analyticsProvider, Provider<CurrencyTool> currencyToolProvider) {
    return new DialogFactoryFactory(accountProvider, analyticsProvider, currencyToolProvider);
  }

  public static DialogFactory newInstance(AppNavigator router, AccountView account,
      AuthTracker analytics, CurrencyTool currencyTool) {
    return new DialogFactory(router, account, analytics, currencyTool);
  }
}
