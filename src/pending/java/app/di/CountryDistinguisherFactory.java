package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hotel.link.CountryDistinguisher;
import suggestion.CityFetcher;
import suggests.SuggestsDependencies;

public final class CountryDistinguisherFactory implements Factory<CountryDistinguisher> {

    /**
     * The CityFetcher comes first and SuggestsDependencies second, matching
     * DomainModule.provideCityRepository.
     */
    public static CountryDistinguisher provide(CityFetcher cityFetcher, SuggestsDependencies sharedDependencies) {
        return Preconditions.checkNotNullFromProvides(DomainModule.provideCityRepository(cityFetcher, sharedDependencies));
    }
}
