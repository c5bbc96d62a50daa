/*
 * Builds an AncillaryOrderMapper around an OrderItemMapper, the last mapper step before the
 * repository. The item mapper comes either from the caller through wrap or from the stored
 * provider through get().
 */
package ancillary.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AncillaryOrderMapper> {
    private final Provider<OrderItemMapper> provider;

    public ServiceFactory(Provider<OrderItemMapper> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<OrderItemMapper> provider) {
        return new ServiceFactory(provider);
    }

    public static AncillaryOrderMapper wrap(OrderItemMapper orderItemMapper) {
        return new AncillaryOrderMapper(orderItemMapper);
    }

    @Override
    public AncillaryOrderMapper get() {
        // Each call queries the provider again and wraps the result in a fresh order mapper.
        return wrap(provider.get());
    }
}
