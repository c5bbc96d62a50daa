/*
 * Builds PaymentCardViewModel instances from three call-time arguments (an int card, a
 * BankCardJson and a Price) plus four dependencies pulled from providers. The providers are held
 * from construction and queried only in createFor, with one get() each per call, in field order.
 * PriceItemFactoryDelegate forwards its create calls here.
 */
package account.paymentcard;

import account.AccountView;
import account.api.AccountApi2;

import app.lifecycle.LifecycleCallback;

import payment.card.BankCardJson;

import javax.inject.Provider;

import ru.zenvinex.core.main.model.Price;

public final class PriceItemFactory {
  private final Provider<PaymentCardRouter> presenterProvider;

  private final Provider<AccountView> apiProvider;

  private final Provider<AccountApi2> configProvider;

  private final Provider<LifecycleCallback> settingsProvider;

  public PriceItemFactory(Provider<PaymentCardRouter> presenterProvider,
      Provider<AccountView> apiProvider, Provider<AccountApi2> configProvider,
      Provider<LifecycleCallback> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PriceItemFactory create(Provider<PaymentCardRouter> presenterProvider,
      Provider<AccountView> apiProvider, Provider<AccountApi2> configProvider,
      Provider<LifecycleCallback> settingsProvider) {
    return new PriceItemFactory(presenterProvider, apiProvider, configProvider, settingsProvider);
  }

  /**
   * Arguments reach the PaymentCardViewModel constructor in exactly this order: the int, the
   * BankCardJson, the Price, then the PaymentCardRouter, AccountView, AccountApi2 and
   * LifecycleCallback.
   */
  public static PaymentCardViewModel newInstance(int card, BankCardJson price,
      Price presenter, PaymentCardRouter api, AccountView config,
      AccountApi2 settings, LifecycleCallback observer) {
    return new PaymentCardViewModel(card, price, presenter, api, config, settings, observer);
  }

  public PaymentCardViewModel createFor(int card, BankCardJson price, Price presenter) {
    // For example, createFor(2, card, price) passes those three values through first, followed by
    // the four provider results.
    return newInstance(card, price, presenter, presenterProvider.get(), apiProvider.get(), configProvider.get(), settingsProvider.get());
  }
}
