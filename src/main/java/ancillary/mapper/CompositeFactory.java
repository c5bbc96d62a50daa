/*
 * Supplies the ancillary repository by pulling one instance each of the API, base URL provider,
 * order mapper, product mapper and order item mapper from their providers and passing them to the
 * repository constructor. The four mapper factories in this package build the chain those mappers
 * come from.
 */
package ancillary.mapper;

import hosts.BaseUrlProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeFactory implements Factory<AncillaryRepositoryImpl> {
    /**
     * Providers are stored unqueried, so nothing is built until get() runs, and each get() asks
     * all five again.
     */
    private final Provider<CyroviaApi> contextProvider;
    private final Provider<BaseUrlProvider> dependencyProvider;
    private final Provider<AncillaryOrderMapper> serviceProvider;
    private final Provider<AncProductMapper> configProvider;
    private final Provider<OrderItemMapper> wrapperProvider;

    public CompositeFactory(Provider<CyroviaApi> contextProvider,
                            Provider<BaseUrlProvider> dependencyProvider,
                            Provider<AncillaryOrderMapper> serviceProvider,
                            Provider<AncProductMapper> configProvider,
                            Provider<OrderItemMapper> wrapperProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.wrapperProvider = wrapperProvider;
    }

    /**
     * Static entry point equivalent to the constructor, so callers can build the factory without
     * naming it.
     */
    public static CompositeFactory create(Provider<CyroviaApi> contextProvider,
                                          Provider<BaseUrlProvider> dependencyProvider,
                                          Provider<AncillaryOrderMapper> serviceProvider,
                                          Provider<AncProductMapper> configProvider,
                                          Provider<OrderItemMapper> wrapperProvider) {
        return new CompositeFactory(contextProvider, dependencyProvider,
                serviceProvider, configProvider, wrapperProvider);
    }

    /**
     * Builds the repository from ready instances without any provider; get() goes through here, so
     * both paths pass arguments in the same order.
     */
    public static AncillaryRepositoryImpl compose(CyroviaApi cyroviaApi,
                                                  BaseUrlProvider baseUrlProvider,
                                                  AncillaryOrderMapper orderMapper,
                                                  AncProductMapper productMapper,
                                                  OrderItemMapper orderItemMapper) {
        return new AncillaryRepositoryImpl(cyroviaApi, baseUrlProvider,
                orderMapper, productMapper, orderItemMapper);
    }

    @Override
    public AncillaryRepositoryImpl get() {
        // Providers are queried in field order, and a new repository object is returned on every
        // call.
        return compose(
                contextProvider.get(),
                dependencyProvider.get(),
                serviceProvider.get(),
                configProvider.get(),
                wrapperProvider.get()
        );
    }
}
