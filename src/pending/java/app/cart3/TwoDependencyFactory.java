package app.cart3;

import af.d_2;

import booking.core.PassengerSource;

import rh.a_2;

import v10.AppLogger;

/**
 * Builds a new OfferMapper on every get() from a logger and a PassengerSource.
 */
public final class TwoDependencyFactory implements d_2<OfferMapper> {
    private final a_2<AppLogger> contextProvider;

    private final a_2<PassengerSource> repositoryProvider;

    public TwoDependencyFactory(a_2<AppLogger> contextProvider, a_2<PassengerSource> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TwoDependencyFactory create(a_2<AppLogger> contextProvider, a_2<PassengerSource> repositoryProvider) {
        return new TwoDependencyFactory(contextProvider, repositoryProvider);
    }

    /**
     * Order matters: AppLogger first, then PassengerSource, as the OfferMapper constructor takes
     * them.
     */
    public static OfferMapper newInstance(AppLogger context, PassengerSource repository) {
        return new OfferMapper(context, repository);
    }

    @Override
    public OfferMapper get() {
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }
}
