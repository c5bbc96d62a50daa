/*
 * Exposes a PriceItemFactory through the PaymentCardViewModelFactory interface, forwarding each
 * create call to createFor with its three arguments unchanged.
 */
package account.paymentcard;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.zenvinex.core.main.model.Price;

import payment.card.BankCardJson;

public final class PriceItemFactoryDelegate implements PaymentCardViewModel.PaymentCardViewModelFactory {
  private final PriceItemFactory factory;

  PriceItemFactoryDelegate(PriceItemFactory factory) {
    this.factory = factory;
  }

  public static Provider<PaymentCardViewModel.PaymentCardViewModelFactory> create(
      PriceItemFactory factory) {
    // The returned provider yields this same delegate each time, so every caller of that provider
    // shares one wrapper around the given factory.
    return InstanceFactory.create(new PriceItemFactoryDelegate(factory));
  }

  @Override
  public PaymentCardViewModel create(int card, BankCardJson bankCard, Price price) {
    return factory.createFor(card, bankCard, price);
  }
}
