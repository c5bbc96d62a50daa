/*
 * Builds a CartRepository for Dagger from five injected providers: get() asks each provider for
 * one value and hands them to the static newInstance, which calls the CartRepository constructor
 * directly. create only wraps the providers and does no other work, so nothing is resolved until
 * get() runs. Every get() call returns a new CartRepository, and the factory keeps no reference to
 * it. Whether the dependencies are shared between calls is up to the providers passed in.
 */
package app.cart3;

import dagger.internal.Factory;

import cyrovia.di.CyroviaApi;

import cartdata.CartRepository;

import booking.core.OrderTokenProvider;

import order.mapping.OrderMapper;

import javax.inject.Provider;

import app.tools.ProductFilter;

import app.logging.AppLogger;

public final class FiveDependencyFactory implements Factory<CartRepository> {
    private final Provider<AppLogger> contextProvider;

    private final Provider<CyroviaApi> sessionProvider;

    private final Provider<OrderTokenProvider> configProvider;

    private final Provider<ProductFilter> clockProvider;

    private final Provider<OrderMapper> preferenceProvider;

    public FiveDependencyFactory(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider, Provider<ProductFilter> clockProvider, Provider<OrderMapper> preferenceProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static FiveDependencyFactory create(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider, Provider<ProductFilter> clockProvider, Provider<OrderMapper> preferenceProvider) {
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
        // Java evaluates these arguments left to right, so the providers are asked in field order;
        // if one throws, the later ones are never called and no CartRepository is built.
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get(), clockProvider.get(), preferenceProvider.get());
    }
}
