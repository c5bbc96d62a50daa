/*
 * Lets a dependency graph get OrderItemMapper instances lazily. The constructor only stores the
 * offer mapper's provider; each get() asks that provider for a mapper and passes it to
 * newInstance. Callers that already hold a mapper can call newInstance directly.
 */
package order.mapping;

import app.cart3.OfferMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderItemMapper on every get() from the offer mapper.
 */
public final class OrderItemMapperFactory implements Factory<OrderItemMapper> {
  private final Provider<? extends OfferMapper> productsMapperProvider;

  public OrderItemMapperFactory(Provider<? extends OfferMapper> productsMapperProvider) {
    this.productsMapperProvider = productsMapperProvider;
  }

  public static OrderItemMapperFactory create(Provider<? extends OfferMapper> productsMapperProvider) {
    return new OrderItemMapperFactory(productsMapperProvider);
  }

  public static OrderItemMapper newInstance(OfferMapper productsMapper) {
    return new OrderItemMapper(productsMapper);
  }

  @Override
  public OrderItemMapper get() {
    return newInstance(productsMapperProvider.get());
  }
}
