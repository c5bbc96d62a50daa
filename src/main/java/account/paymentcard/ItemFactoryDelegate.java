/*
 * Adapts an ItemFactory to the AddPaymentCardViewModelFactory interface, so code that only knows
 * that interface can build view models by handle.
 */
package account.paymentcard;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ItemFactoryDelegate implements AddPaymentCardViewModel.AddPaymentCardViewModelFactory {
  private final ItemFactory factory;

  ItemFactoryDelegate(ItemFactory factory) {
    this.factory = factory;
  }

  public static Provider<AddPaymentCardViewModel.AddPaymentCardViewModelFactory> create(
      ItemFactory factory) {
    // The returned provider hands back this one delegate instance on each get.
    return InstanceFactory.create(new ItemFactoryDelegate(factory));
  }

  @Override
  public AddPaymentCardViewModel create(int handle) {
    return factory.build(handle);
  }
}
