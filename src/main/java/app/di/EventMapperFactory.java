/*
 * Dagger factory turning an AnalyticsEventLogger into a ParamActionListener via
 * AnalyticsModule.PROVIDERS.createBookingAnalytics. OfferMapperFactory and RouteMapperFactory
 * follow the same shape with the same logger input but call other PROVIDERS methods. The logger is
 * resolved on every get(), and a null result raises NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.logging.AnalyticsEventLogger;
import analytics2.ParamActionListener;
import javax.inject.Provider;

public final class EventMapperFactory implements Factory<ParamActionListener> {

    private final Provider<AnalyticsEventLogger> analyticsSinkProvider;

    public EventMapperFactory(Provider<AnalyticsEventLogger> provider) {
        analyticsSinkProvider = provider;
    }

    public static EventMapperFactory create(Provider<AnalyticsEventLogger> analyticsSinkProvider) {
        return new EventMapperFactory(analyticsSinkProvider);
    }

    @Override
    public ParamActionListener get() {
        return provide(analyticsSinkProvider.get());
    }

    public static ParamActionListener provide(AnalyticsEventLogger analyticsSink) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createBookingAnalytics(analyticsSink));
    }
}
