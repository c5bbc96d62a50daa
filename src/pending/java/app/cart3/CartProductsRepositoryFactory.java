package app.cart3;

import af.d_2;

import cyrovia.di.CyroviaApi;

import booking.core.OrderTokenProvider;

import rh.a_2;

import app.tools.ProductFilter;

import v10.AppLogger;

/**
 * Builds a new CartProductsRepository on every get(); this class caches nothing.
 */
public final class CartProductsRepositoryFactory implements d_2<CartProductsRepository> {
    private final a_2<AppLogger> contextProvider;

    private final a_2<CyroviaApi> sessionProvider;

    private final a_2<OrderTokenProvider> configProvider;

    private final a_2<OfferMapper> variantProvider;

    private final a_2<ProductFilter> clockProvider;

    public CartProductsRepositoryFactory(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider, a_2<OfferMapper> variantProvider, a_2<ProductFilter> clockProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.variantProvider = variantProvider;
        this.clockProvider = clockProvider;
    }

    public static CartProductsRepositoryFactory create(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider, a_2<OfferMapper> variantProvider, a_2<ProductFilter> clockProvider) {
        return new CartProductsRepositoryFactory(contextProvider, sessionProvider, configProvider, variantProvider, clockProvider);
    }

    /**
     * Positional arguments: OfferMapper goes fourth and ProductFilter last. This is not the order
     * FiveDependencyFactory uses, where ProductFilter comes fourth.
     */
    public static CartProductsRepository newInstance(AppLogger context, CyroviaApi session, OrderTokenProvider config, OfferMapper variant, ProductFilter clock) {
        return new CartProductsRepository(context, session, config, variant, clock);
    }

    @Override
    public CartProductsRepository get() {
        // All five providers are resolved on every call.
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get(), variantProvider.get(), clockProvider.get());
    }
}
