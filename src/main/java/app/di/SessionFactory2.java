/*
 * Dagger factory producing the CityFetcher that CountryDistinguisherFactory consumes, built by
 * RepositoryModule.provideCitizenshipUseCase from a CitiesRepo. VxLinkFactory reads the same
 * CitiesRepo input type; each get() resolves it anew and null-checks the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import suggestion.CitiesRepo;
import suggestion.CityFetcher;

public final class SessionFactory2 implements Factory<CityFetcher> {

    private final Provider<CitiesRepo> citiesRepoProvider;

    public SessionFactory2(Provider<CitiesRepo> provider) {
        citiesRepoProvider = provider;
    }

    public static SessionFactory2 create(Provider<CitiesRepo> citiesRepoProvider) {
        return new SessionFactory2(citiesRepoProvider);
    }

    @Override
    public CityFetcher get() {
        return provide(citiesRepoProvider.get());
    }

    public static CityFetcher provide(CitiesRepo citiesRepo) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.provideCitizenshipUseCase(citiesRepo));
    }
}
