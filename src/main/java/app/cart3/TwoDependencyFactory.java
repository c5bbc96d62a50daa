/*
 * Creates an OfferMapper, the type CartProductsRepositoryFactory takes as its fourth dependency,
 * from an AppLogger and a PassengerSource. get() fetches each from its provider, logger first, and
 * newInstance calls the constructor, giving a new mapper on every call.
 */
package app.cart3;

import dagger.internal.Factory;

import booking.core.PassengerSource;

import javax.inject.Provider;

import app.logging.AppLogger;

public final class TwoDependencyFactory implements Factory<OfferMapper> {
    private final Provider<AppLogger> contextProvider;

    private final Provider<PassengerSource> repositoryProvider;

    public TwoDependencyFactory(Provider<AppLogger> contextProvider, Provider<PassengerSource> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TwoDependencyFactory create(Provider<AppLogger> contextProvider, Provider<PassengerSource> repositoryProvider) {
        return new TwoDependencyFactory(contextProvider, repositoryProvider);
    }

    public static OfferMapper newInstance(AppLogger context, PassengerSource repository) {
        return new OfferMapper(context, repository);
    }

    @Override
    public OfferMapper get() {
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }
}
