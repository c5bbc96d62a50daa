/*
 * Builds a SearchApi from a base URL string and a RetrofitFactory. provideSearchService does this
 * from ready values, and get() first pulls both values from its providers.
 */
package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RetrofitFactory;
import search.api.SearchApi;

/**
 * Resolves both providers on every get(). In ComponentFactories its result is passed through DoubleCheck.provider
 * before use.
 */
public final class SearchFactory implements Factory<SearchApi> {
    private final Provider<String> stringProvider;
    private final Provider<RetrofitFactory> configProvider;

    public SearchFactory(Provider<String> stringProvider, Provider<RetrofitFactory> configProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    public static SearchFactory create(Provider<String> stringProvider, Provider<RetrofitFactory> configProvider) {
        return new SearchFactory(stringProvider, configProvider);
    }

    /**
     * Static, so the same build step can run without providers. A null from
     * SearchApiFactory.createSearchApi is rejected here instead of being returned.
     */
    public static SearchApi provideSearchService(String string, RetrofitFactory config) {
        return Preconditions.checkNotNullFromProvides(SearchApiFactory.createSearchApi(string, config));
    }

    @Override
    public SearchApi get() {
        return provideSearchService(stringProvider.get(), configProvider.get());
    }
}
