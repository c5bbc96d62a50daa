/*
 * Dagger factory that yields a suggestion.CountryRepository by combining a LocalCountryRepository,
 * the type RepositoryFactory2 produces, with a CountrySearchRepository through
 * RepositoryModule.provideCountriesCitizenship. Both inputs are kept as Providers and resolved
 * only in get(), local repository first; if resolving it throws, the search repository is never
 * requested.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import countries.CountrySearchRepository;
import countries.LocalCountryRepository;
import javax.inject.Provider;
import suggestion.CountryRepository;

public final class RouterFactory2 implements Factory<CountryRepository> {

    private final Provider<LocalCountryRepository> localCountryRepositoryProvider;
    private final Provider<CountrySearchRepository> countrySearchRepositoryProvider;

    public RouterFactory2(Provider<LocalCountryRepository> localCountryRepositoryProvider,
            Provider<CountrySearchRepository> countrySearchRepositoryProvider) {
        this.localCountryRepositoryProvider = localCountryRepositoryProvider;
        this.countrySearchRepositoryProvider = countrySearchRepositoryProvider;
    }

    public static RouterFactory2 create(Provider<LocalCountryRepository> localCountryRepositoryProvider,
            Provider<CountrySearchRepository> countrySearchRepositoryProvider) {
        return new RouterFactory2(localCountryRepositoryProvider, countrySearchRepositoryProvider);
    }

    @Override
    public CountryRepository get() {
        return provide(this.localCountryRepositoryProvider.get(), this.countrySearchRepositoryProvider.get());
    }

    /**
     * The two arguments are passed unchecked in the same order as the fields; only the returned
     * CountryRepository is null-checked, with NullPointerException on null.
     */
    public static CountryRepository provide(LocalCountryRepository localCountryRepository, CountrySearchRepository countrySearchRepository) {
        return Preconditions.checkNotNullFromProvides(
                RepositoryModule.provideCountriesCitizenship(localCountryRepository, countrySearchRepository));
    }
}
