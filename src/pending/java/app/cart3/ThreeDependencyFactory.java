package app.cart3;

import af.d_2;

import cyrovia.di.CyroviaApi;

import booking.core.OrderTokenProvider;

import rh.a_2;

import v10.AppLogger;

/**
 * Builds a new CategoriesRepository on every get() from the same first three dependencies the cart
 * factories use.
 */
public final class ThreeDependencyFactory implements d_2<CategoriesRepository> {
    private final a_2<AppLogger> contextProvider;

    private final a_2<CyroviaApi> sessionProvider;

    private final a_2<OrderTokenProvider> configProvider;

    public ThreeDependencyFactory(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static ThreeDependencyFactory create(a_2<AppLogger> contextProvider, a_2<CyroviaApi> sessionProvider, a_2<OrderTokenProvider> configProvider) {
        return new ThreeDependencyFactory(contextProvider, sessionProvider, configProvider);
    }

    /**
     * Argument order must match the CategoriesRepository constructor.
     */
    public static CategoriesRepository newInstance(AppLogger context, CyroviaApi session, OrderTokenProvider config) {
        return new CategoriesRepository(context, session, config);
    }

    @Override
    public CategoriesRepository get() {
        // Each provider is resolved again on every call.
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get());
    }
}
