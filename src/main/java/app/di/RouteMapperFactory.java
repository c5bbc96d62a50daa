/*
 * Dagger factory that builds a WhatsNewSourceTracker from an AnalyticsEventLogger via
 * AnalyticsModule.PROVIDERS.createEventBuilder, the third factory here over that logger after
 * EventMapperFactory and OfferMapperFactory. The logger is fetched each time get() runs, and a
 * null return is turned into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.logging.AnalyticsEventLogger;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import javax.inject.Provider;

public final class RouteMapperFactory implements Factory<WhatsNewSourceTracker> {

    private final Provider<AnalyticsEventLogger> analyticsSinkProvider;

    public RouteMapperFactory(Provider<AnalyticsEventLogger> provider) {
        analyticsSinkProvider = provider;
    }

    public static RouteMapperFactory create(Provider<AnalyticsEventLogger> analyticsSinkProvider) {
        return new RouteMapperFactory(analyticsSinkProvider);
    }

    @Override
    public WhatsNewSourceTracker get() {
        return provide(analyticsSinkProvider.get());
    }

    public static WhatsNewSourceTracker provide(AnalyticsEventLogger analyticsSink) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createEventBuilder(analyticsSink));
    }
}
