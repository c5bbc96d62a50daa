package app.di;

import af.d_2;
import af.g_2;
import countries.LocalCountryRepository;
import rh.a_2;
import suggests.SuggestsDependencies;

/**
 * Supplies LocalCountryRepository from the shared SuggestsDependencies. RouterFactory2 takes this
 * type together with CountrySearchRepository.
 */
public final class RepositoryFactory2 implements d_2<LocalCountryRepository> {

    private final a_2<SuggestsDependencies> dependenciesProvider;

    public RepositoryFactory2(a_2<SuggestsDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    public static RepositoryFactory2 create(a_2<SuggestsDependencies> dependenciesProvider) {
        return new RepositoryFactory2(dependenciesProvider);
    }

    @Override
    public LocalCountryRepository get() {
        return provide(this.dependenciesProvider.get());
    }

    public static LocalCountryRepository provide(SuggestsDependencies sharedDependencies) {
        return g_2.d(CoreProviders.createStorageRepository(sharedDependencies));
    }
}
