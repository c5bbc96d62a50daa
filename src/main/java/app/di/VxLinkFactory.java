/*
 * Dagger factory producing a CityByNameFunction from a CitiesRepo via
 * RepositoryModule.provideCountriesUseCase, sharing its one input type with SessionFactory2. The
 * repository is fetched on each get(), passed on unchecked, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import suggestion.CitiesRepo;
import suggestion.CityByNameFunction;

public final class VxLinkFactory implements Factory<CityByNameFunction> {

    private final Provider<CitiesRepo> citiesRepoProvider;

    public VxLinkFactory(Provider<CitiesRepo> provider) {
        citiesRepoProvider = provider;
    }

    public static VxLinkFactory create(Provider<CitiesRepo> citiesRepoProvider) {
        return new VxLinkFactory(citiesRepoProvider);
    }

    @Override
    public CityByNameFunction get() {
        return provide(citiesRepoProvider.get());
    }

    public static CityByNameFunction provide(CitiesRepo citiesRepo) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.provideCountriesUseCase(citiesRepo));
    }
}
