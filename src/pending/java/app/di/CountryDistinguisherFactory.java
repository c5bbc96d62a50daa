package app.di;

import af.d_2;
import af.g_2;
import app.hotel.link.CountryDistinguisher;
import suggestion.CityFetcher;
import suggests.SuggestsDependencies;

public final class CountryDistinguisherFactory implements d_2<CountryDistinguisher> {

    /**
     * The CityFetcher comes first and SuggestsDependencies second, matching
     * DomainModule.provideCityRepository.
     */
    public static CountryDistinguisher provide(CityFetcher cityFetcher, SuggestsDependencies sharedDependencies) {
        return g_2.d(DomainModule.provideCityRepository(cityFetcher, sharedDependencies));
    }
}
