package app.cart3;

import af.d_2;

import cyrovia.di.CyroviaApi;

import booking.core.OrderTokenProvider;

import order.mapping.OrderMapper;

import rh.a_2;

import app.tools.ProductFilter;

import v10.AppLogger;

/**
 * Builds a new CartRepository on every get(); this class caches nothing.
 */
public final class FiveDependencyFactory implements d_2<CartRepository> {
    private final a_2<AppLogger> contextProvider;

    private final a_2<CyroviaApi> sessionProvider;

    private final a_2<OrderTokenProvider> configProvider;

    private final a_2<ProductFilter> clockProvider;

    private final a_2<OrderMapper> preferenceProvider;

    public FiveDependencyFactory(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider, a_2<ProductFilter> clockProvider, a_2<OrderMapper> preferenceProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static FiveDependencyFactory create(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider, a_2<ProductFilter> clockProvider, a_2<OrderMapper> preferenceProvider) {
        return new FiveDependencyFactory(contextProvider, sessionProvider, configProvider, clockProvider, preferenceProvider);
    }

    /**
     * Arguments are positional, so their order must match the CartRepository constructor exactly:
     * AppLogger, CyroviaApi, OrderTokenProvider, ProductFilter, OrderMapper.
     */
    public static CartRepository newInstance(AppLogger context, CyroviaApi session, OrderTokenProvider config, ProductFilter clock, OrderMapper preference) {
        return new CartRepository(context, session, config, clock, preference);
    }

    @Override
    public CartRepository get() {
        // All five providers are resolved on every call, in constructor order.
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get(), clockProvider.get(), preferenceProvider.get());
    }
}
