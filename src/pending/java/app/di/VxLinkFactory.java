package app.di;

import af.d_2;
import af.g_2;
import rh.a_2;
import suggestion.CitiesRepo;
import suggestion.CityByNameFunction;

/**
 * Builds the CityByNameFunction from a CitiesRepo. The repo is read from the stored provider only
 * when get() runs, never at construction.
 */
public final class VxLinkFactory implements d_2<CityByNameFunction> {

    private final a_2<CitiesRepo> citiesRepoProvider;

    public VxLinkFactory(a_2<CitiesRepo> provider) {
        citiesRepoProvider = provider;
    }

    public static VxLinkFactory create(a_2<CitiesRepo> citiesRepoProvider) {
        return new VxLinkFactory(citiesRepoProvider);
    }

    @Override
    public CityByNameFunction get() {
        return provide(citiesRepoProvider.get());
    }

    public static CityByNameFunction provide(CitiesRepo citiesRepo) {
        return g_2.d(RepositoryModule.provideCountriesUseCase(citiesRepo));
    }
}
