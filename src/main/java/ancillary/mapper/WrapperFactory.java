/*
 * Builds an OrderItemMapper around an AncProductMapper, the middle link between the product mapper
 * and the order mapper. wrap takes a ready instance, while get() fetches one from the stored
 * provider.
 */
package ancillary.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrapperFactory implements Factory<OrderItemMapper> {
    private final Provider<AncProductMapper> provider;

    public WrapperFactory(Provider<AncProductMapper> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(Provider<AncProductMapper> provider) {
        return new WrapperFactory(provider);
    }

    public static OrderItemMapper wrap(AncProductMapper ancProductMapper) {
        return new OrderItemMapper(ancProductMapper);
    }

    @Override
    public OrderItemMapper get() {
        // The provider is asked again on every call, and a new item mapper wraps what it returns.
        return wrap(provider.get());
    }
}
