package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.AnalyticsSink;
import javax.inject.Provider;
import routes.RoutesAnalytics;

/**
 * Supplies RoutesAnalytics through AnalyticsModule.PROVIDERS. The analytics sink is fetched on
 * each get(), after construction has finished.
 */
public final class OfferMapperFactory implements Factory<RoutesAnalytics> {

    private final Provider<AnalyticsSink> analyticsSinkProvider;

    public OfferMapperFactory(Provider<AnalyticsSink> analyticsSinkProvider) {
        this.analyticsSinkProvider = analyticsSinkProvider;
    }

    public static OfferMapperFactory create(Provider<AnalyticsSink> analyticsSinkProvider) {
        return new OfferMapperFactory(analyticsSinkProvider);
    }

    @Override
    public RoutesAnalytics get() {
        return provide(analyticsSinkProvider.get());
    }

    public static RoutesAnalytics provide(AnalyticsSink analyticsSink) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createRoutesAnalytics(analyticsSink));
    }
}
