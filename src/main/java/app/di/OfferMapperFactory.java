/*
 * Dagger factory that builds RoutesAnalytics from an AnalyticsEventLogger through
 * AnalyticsModule.PROVIDERS.createFlightAnalytics. The logger is taken from its Provider each time
 * get() runs rather than at construction, so nothing is requested from that Provider until a
 * RoutesAnalytics is needed; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.logging.AnalyticsEventLogger;
import javax.inject.Provider;
import trending.tracking.RoutesAnalytics;

public final class OfferMapperFactory implements Factory<RoutesAnalytics> {

    private final Provider<AnalyticsEventLogger> analyticsSinkProvider;

    public OfferMapperFactory(Provider<AnalyticsEventLogger> analyticsSinkProvider) {
        this.analyticsSinkProvider = analyticsSinkProvider;
    }

    public static OfferMapperFactory create(Provider<AnalyticsEventLogger> analyticsSinkProvider) {
        return new OfferMapperFactory(analyticsSinkProvider);
    }

    @Override
    public RoutesAnalytics get() {
        return provide(analyticsSinkProvider.get());
    }

    public static RoutesAnalytics provide(AnalyticsEventLogger analyticsSink) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createFlightAnalytics(analyticsSink));
    }
}
