package app.component3;

import af.d_2;
import af.g_2;
import rh.a_2;
import app.network.RetrofitFactory;
import search.api.SearchApi;

/**
 * Resolves both providers on every get(). In ComponentFactories its result is passed through c_2.b
 * before use.
 */
public final class SearchFactory implements d_2<SearchApi> {
    private final a_2<String> stringProvider;
    private final a_2<RetrofitFactory> configProvider;

    public SearchFactory(a_2<String> stringProvider, a_2<RetrofitFactory> configProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    public static SearchFactory create(a_2<String> stringProvider, a_2<RetrofitFactory> configProvider) {
        return new SearchFactory(stringProvider, configProvider);
    }

    public static SearchApi provideSearchService(String string, RetrofitFactory config) {
        return g_2.d(SearchApiFactory.createSearchApi(string, config));
    }

    @Override
    public SearchApi get() {
        // Java evaluates arguments left to right, so the base URL is read before the
        // RetrofitFactory. An exception from the first stops the second.
        return provideSearchService(stringProvider.get(), configProvider.get());
    }
}
