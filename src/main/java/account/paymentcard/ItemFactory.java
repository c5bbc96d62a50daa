/*
 * Builds AddPaymentCardViewModel instances that pair one caller-supplied int handle with five
 * dependencies taken from javax.inject providers. The providers are stored at construction and
 * queried only inside build, so each build call pulls its values at that moment rather than once
 * up front. ItemFactoryDelegate forwards its create(int) calls to build.
 */
package account.paymentcard;

import account.AccountView;
import account.api.AccountApi2;

import app.config5.AppConfigRepo;
import app.locale2.Connectivity;

import javax.inject.Provider;

public final class ItemFactory {
  /**
   * Supplies the AccountView that becomes the second constructor argument of
   * AddPaymentCardViewModel; each provider field maps to a constructor slot by its type, not by
   * its name.
   */
  private final Provider<AccountView> apiProvider;

  private final Provider<AddCardRouter> dataProvider;

  private final Provider<AccountApi2> configProvider;

  private final Provider<Connectivity> viewProvider;

  private final Provider<AppConfigRepo> sessionProvider;

  public ItemFactory(Provider<AccountView> apiProvider, Provider<AddCardRouter> dataProvider,
      Provider<AccountApi2> configProvider, Provider<Connectivity> viewProvider,
      Provider<AppConfigRepo> sessionProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ItemFactory create(Provider<AccountView> apiProvider,
      Provider<AddCardRouter> dataProvider, Provider<AccountApi2> configProvider,
      Provider<Connectivity> viewProvider, Provider<AppConfigRepo> sessionProvider) {
    return new ItemFactory(apiProvider, dataProvider, configProvider, viewProvider, sessionProvider);
  }

  public static AddPaymentCardViewModel newInstance(int handle, AccountView api,
      AddCardRouter data, AccountApi2 config, Connectivity view,
      AppConfigRepo session) {
    return new AddPaymentCardViewModel(handle, api, data, config, view, session);
  }

  public AddPaymentCardViewModel build(int handle) {
    // For example, build(7) calls the five providers left to right and then passes 7 unchanged as
    // the first argument.
    return newInstance(handle, apiProvider.get(), dataProvider.get(), configProvider.get(), viewProvider.get(), sessionProvider.get());
  }
}
