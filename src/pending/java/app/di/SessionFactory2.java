package app.di;

import af.d_2;
import af.g_2;
import rh.a_2;
import suggestion.CitiesRepo;
import suggestion.CityFetcher;

/**
 * Supplies the CityFetcher type that CountryDistinguisherFactory takes. It is built from a
 * CitiesRepo, like VxLinkFactory.
 */
public final class SessionFactory2 implements d_2<CityFetcher> {

    private final a_2<CitiesRepo> citiesRepoProvider;

    public SessionFactory2(a_2<CitiesRepo> provider) {
        citiesRepoProvider = provider;
    }

    public static SessionFactory2 create(a_2<CitiesRepo> citiesRepoProvider) {
        return new SessionFactory2(citiesRepoProvider);
    }

    @Override
    public CityFetcher get() {
        return provide(citiesRepoProvider.get());
    }

    public static CityFetcher provide(CitiesRepo citiesRepo) {
        return g_2.d(RepositoryModule.provideCitizenshipUseCase(citiesRepo));
    }
}
