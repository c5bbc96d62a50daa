package app.di;

import af.d_2;
import af.g_2;
import countries.CountrySearchRepository;
import countries.LocalCountryRepository;
import rh.a_2;
import suggestion.CountryRepository;

/**
 * Combines the local country store with country search into a CountryRepository through
 * RepositoryModule.provideCountriesCitizenship.
 */
public final class RouterFactory2 implements d_2<CountryRepository> {

    private final a_2<LocalCountryRepository> localCountryRepositoryProvider;
    private final a_2<CountrySearchRepository> countrySearchRepositoryProvider;

    public RouterFactory2(a_2<LocalCountryRepository> localCountryRepositoryProvider,
            a_2<CountrySearchRepository> countrySearchRepositoryProvider) {
        this.localCountryRepositoryProvider = localCountryRepositoryProvider;
        this.countrySearchRepositoryProvider = countrySearchRepositoryProvider;
    }

    public static RouterFactory2 create(a_2<LocalCountryRepository> localCountryRepositoryProvider,
            a_2<CountrySearchRepository> countrySearchRepositoryProvider) {
        return new RouterFactory2(localCountryRepositoryProvider, countrySearchRepositoryProvider);
    }

    @Override
    public CountryRepository get() {
        // The local repository is resolved before the search repository. Both providers are
        // queried on every get().
        return provide(this.localCountryRepositoryProvider.get(), this.countrySearchRepositoryProvider.get());
    }

    public static CountryRepository provide(LocalCountryRepository localCountryRepository, CountrySearchRepository countrySearchRepository) {
        return g_2.d(
                RepositoryModule.provideCountriesCitizenship(localCountryRepository, countrySearchRepository));
    }
}
