/*
 * Chains the item mapper into OrderMapper. get() pulls an OrderItemMapper from the stored provider
 * at call time and hands it to newInstance. Whether that mapper is shared or fresh depends only on
 * the provider passed to create.
 */
package order.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderMapper on every get() from the order item mapper.
 */
public final class OrderMapperFactory implements Factory<OrderMapper> {
  private final Provider<? extends OrderItemMapper> toOrderItemProvider;

  public OrderMapperFactory(Provider<? extends OrderItemMapper> toOrderItemProvider) {
    this.toOrderItemProvider = toOrderItemProvider;
  }

  public static OrderMapperFactory create(Provider<? extends OrderItemMapper> toOrderItemProvider) {
    return new OrderMapperFactory(toOrderItemProvider);
  }

  public static OrderMapper newInstance(OrderItemMapper toOrderItem) {
    return new OrderMapper(toOrderItem);
  }

  @Override
  public OrderMapper get() {
    return newInstance(toOrderItemProvider.get());
  }
}
