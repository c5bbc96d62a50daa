/*
 * Builds a SearchEventHandler for Dagger from a SearchController and a SearchEventListener. get()
 * reads metricsProvider, then timerProvider, and passes both to newInstance, which calls the
 * constructor; create only stores the two providers. The field names do not follow their types, so
 * the type parameters decide which argument goes where.
 */
package app.resources3;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.filters.SearchController;

import search.events.SearchEventListener;

public final class PairDependencyFactory implements Factory<SearchEventHandler> {
    private final Provider<SearchController> metricsProvider;

    private final Provider<SearchEventListener> timerProvider;

    public PairDependencyFactory(Provider<SearchController> metricsProvider, Provider<SearchEventListener> timerProvider) {
        this.metricsProvider = metricsProvider;
        this.timerProvider = timerProvider;
    }

    public static PairDependencyFactory create(Provider<SearchController> metricsProvider, Provider<SearchEventListener> timerProvider) {
        return new PairDependencyFactory(metricsProvider, timerProvider);
    }

    public static SearchEventHandler newInstance(SearchController metrics, SearchEventListener timer) {
        return new SearchEventHandler(metrics, timer);
    }

    @Override
    public SearchEventHandler get() {
        return newInstance(metricsProvider.get(), timerProvider.get());
    }
}
