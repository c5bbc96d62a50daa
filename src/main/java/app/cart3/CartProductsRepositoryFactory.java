/*
 * Builds CartProductsRepository instances for Dagger from five providers. create only stores the
 * providers, and get() then asks each one for a value, from the logger to the ProductFilter. It
 * hands them to newInstance, which calls the constructor in that same positional order. Each get()
 * makes a new repository and the factory caches nothing, so any sharing between calls depends on
 * the providers passed in. newInstance can also be called with ready values, with no providers
 * involved.
 */
package app.cart3;

import dagger.internal.Factory;

import cyrovia.di.CyroviaApi;

import booking.core.OrderTokenProvider;

import javax.inject.Provider;

import app.tools.ProductFilter;

import app.logging.AppLogger;

public final class CartProductsRepositoryFactory implements Factory<CartProductsRepository> {
    /**
     * Field names do not follow the types they hold: contextProvider carries an AppLogger and
     * clockProvider a ProductFilter, so match arguments by the type parameter, not by the name.
     */
    private final Provider<AppLogger> contextProvider;

    private final Provider<CyroviaApi> sessionProvider;

    private final Provider<OrderTokenProvider> configProvider;

    private final Provider<OfferMapper> variantProvider;

    private final Provider<ProductFilter> clockProvider;

    public CartProductsRepositoryFactory(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider, Provider<OfferMapper> variantProvider, Provider<ProductFilter> clockProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.variantProvider = variantProvider;
        this.clockProvider = clockProvider;
    }

    public static CartProductsRepositoryFactory create(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider, Provider<OfferMapper> variantProvider, Provider<ProductFilter> clockProvider) {
        return new CartProductsRepositoryFactory(contextProvider, sessionProvider, configProvider, variantProvider, clockProvider);
    }

    public static CartProductsRepository newInstance(AppLogger context, CyroviaApi session, OrderTokenProvider config, OfferMapper variant, ProductFilter clock) {
        return new CartProductsRepository(context, session, config, variant, clock);
    }

    @Override
    public CartProductsRepository get() {
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get(), variantProvider.get(), clockProvider.get());
    }
}
