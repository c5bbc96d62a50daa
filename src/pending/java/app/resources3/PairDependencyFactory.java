package app.resources3;

import af.d_2;

import rh.a_2;

import app.filters.SearchController;

import search.events.SearchEventListener;

/**
 * Builds a new SearchEventHandler on every get(), resolving both providers each time.
 */
public final class PairDependencyFactory implements d_2<SearchEventHandler> {
    private final a_2<SearchController> metricsProvider;

    private final a_2<SearchEventListener> timerProvider;

    public PairDependencyFactory(a_2<SearchController> metricsProvider, a_2<SearchEventListener> timerProvider) {
        this.metricsProvider = metricsProvider;
        this.timerProvider = timerProvider;
    }

    public static PairDependencyFactory create(a_2<SearchController> metricsProvider, a_2<SearchEventListener> timerProvider) {
        return new PairDependencyFactory(metricsProvider, timerProvider);
    }

    /**
     * SearchController goes first and SearchEventListener second, matching the SearchEventHandler
     * constructor.
     */
    public static SearchEventHandler newInstance(SearchController metrics, SearchEventListener timer) {
        return new SearchEventHandler(metrics, timer);
    }

    @Override
    public SearchEventHandler get() {
        return newInstance(metricsProvider.get(), timerProvider.get());
    }
}
