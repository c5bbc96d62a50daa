package app.di;

import af.d_2;
import af.g_2;
import analytics.AnalyticsSink;
import rh.a_2;
import routes.RoutesAnalytics;

/**
 * Supplies RoutesAnalytics through AnalyticsModule.PROVIDERS. The analytics sink is fetched on
 * each get(), after construction has finished.
 */
public final class OfferMapperFactory implements d_2<RoutesAnalytics> {

    private final a_2<AnalyticsSink> analyticsSinkProvider;

    public OfferMapperFactory(a_2<AnalyticsSink> analyticsSinkProvider) {
        this.analyticsSinkProvider = analyticsSinkProvider;
    }

    public static OfferMapperFactory create(a_2<AnalyticsSink> analyticsSinkProvider) {
        return new OfferMapperFactory(analyticsSinkProvider);
    }

    @Override
    public RoutesAnalytics get() {
        return provide(analyticsSinkProvider.get());
    }

    public static RoutesAnalytics provide(AnalyticsSink analyticsSink) {
        return g_2.d(AnalyticsModule.PROVIDERS.createRoutesAnalytics(analyticsSink));
    }
}
