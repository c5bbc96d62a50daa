package app.di;

import af.d_2;
import af.g_2;
import analytics.AnalyticsSink;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import rh.a_2;

/**
 * Supplies the WhatsNewSourceTracker. The analytics sink is looked up on every get() call, and
 * nothing in this class keeps the returned tracker.
 */
public final class RouteMapperFactory implements d_2<WhatsNewSourceTracker> {

    private final a_2<AnalyticsSink> analyticsSinkProvider;

    public RouteMapperFactory(a_2<AnalyticsSink> provider) {
        analyticsSinkProvider = provider;
    }

    public static RouteMapperFactory create(a_2<AnalyticsSink> analyticsSinkProvider) {
        return new RouteMapperFactory(analyticsSinkProvider);
    }

    @Override
    public WhatsNewSourceTracker get() {
        return provide(analyticsSinkProvider.get());
    }

    public static WhatsNewSourceTracker provide(AnalyticsSink analyticsSink) {
        return g_2.d(AnalyticsModule.PROVIDERS.createWhatsNewTracker(analyticsSink));
    }
}
