/*
 * Produces a CategoriesRepository for Dagger: create stores three providers, and each get() pulls
 * one AppLogger, one CyroviaApi and one OrderTokenProvider, in that order. It passes them to
 * newInstance, which constructs a new repository. newInstance can also be called with ready values
 * to skip the providers. The factory holds no state beyond the three providers, so every get()
 * yields a separate instance.
 */
package app.cart3;

import dagger.internal.Factory;

import cyrovia.di.CyroviaApi;

import booking.core.OrderTokenProvider;

import javax.inject.Provider;

import app.logging.AppLogger;

public final class ThreeDependencyFactory implements Factory<CategoriesRepository> {
    private final Provider<AppLogger> contextProvider;

    private final Provider<CyroviaApi> sessionProvider;

    private final Provider<OrderTokenProvider> configProvider;

    public ThreeDependencyFactory(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static ThreeDependencyFactory create(Provider<AppLogger> contextProvider, Provider<CyroviaApi> sessionProvider, Provider<OrderTokenProvider> configProvider) {
        return new ThreeDependencyFactory(contextProvider, sessionProvider, configProvider);
    }

    public static CategoriesRepository newInstance(AppLogger context, CyroviaApi session, OrderTokenProvider config) {
        return new CategoriesRepository(context, session, config);
    }

    @Override
    public CategoriesRepository get() {
        return newInstance(contextProvider.get(), sessionProvider.get(), configProvider.get());
    }
}
