package app.di;

import af.d_2;
import af.g_2;
import analytics.AnalyticsSink;
import analytics2.ParamActionListener;
import rh.a_2;

/**
 * Supplies ParamActionListener through AnalyticsModule.PROVIDERS. The analytics sink is fetched on
 * every get(), not at construction.
 */
public final class EventMapperFactory implements d_2<ParamActionListener> {

    private final a_2<AnalyticsSink> analyticsSinkProvider;

    public EventMapperFactory(a_2<AnalyticsSink> provider) {
        analyticsSinkProvider = provider;
    }

    public static EventMapperFactory create(a_2<AnalyticsSink> analyticsSinkProvider) {
        return new EventMapperFactory(analyticsSinkProvider);
    }

    @Override
    public ParamActionListener get() {
        return provide(analyticsSinkProvider.get());
    }

    public static ParamActionListener provide(AnalyticsSink analyticsSink) {
        return g_2.d(AnalyticsModule.PROVIDERS.createParamActionListener(analyticsSink));
    }
}
