/*
 * Dagger factory producing a CountryDistinguisher from a CityFetcher, the type SessionFactory2
 * makes, and a SuggestsDependencies, through DomainModule.provideCityRepository. It has no static
 * create, so it is built with its public constructor; get() resolves the city fetcher before the
 * dependencies.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hotel.link.CountryDistinguisher;
import suggestion.CityFetcher;
import suggests.SuggestsDependencies;

public final class CountryDistinguisherFactory implements Factory<CountryDistinguisher> {
    private final javax.inject.Provider<CityFetcher> cityFetcherProvider;

    /**
     * Holds a SuggestsDependencies provider, the same input type RepositoryFactory2 and
     * SettingsFactory use.
     */
    private final javax.inject.Provider<SuggestsDependencies> sharedDependenciesProvider;

    public CountryDistinguisherFactory(javax.inject.Provider<CityFetcher> cityFetcherProvider,
            javax.inject.Provider<SuggestsDependencies> sharedDependenciesProvider) {
        this.cityFetcherProvider = cityFetcherProvider;
        this.sharedDependenciesProvider = sharedDependenciesProvider;
    }

    @Override
    public CountryDistinguisher get() {
        return provide(cityFetcherProvider.get(), sharedDependenciesProvider.get());
    }

    public static CountryDistinguisher provide(CityFetcher cityFetcher, SuggestsDependencies sharedDependencies) {
        return Preconditions.checkNotNullFromProvides(DomainModule.provideCityRepository(cityFetcher, sharedDependencies));
    }
}
