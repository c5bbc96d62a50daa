/*
 * Dagger factory producing the LocalCountryRepository that RouterFactory2 consumes, built by
 * CoreProviders.createStorageRepository from SuggestsDependencies. The dependencies are resolved
 * on each get(), and a null result from the module method raises NullPointerException instead of
 * being handed on.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import countries.LocalCountryRepository;
import javax.inject.Provider;
import suggests.SuggestsDependencies;

public final class RepositoryFactory2 implements Factory<LocalCountryRepository> {

    private final Provider<SuggestsDependencies> dependenciesProvider;

    public RepositoryFactory2(Provider<SuggestsDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    public static RepositoryFactory2 create(Provider<SuggestsDependencies> dependenciesProvider) {
        return new RepositoryFactory2(dependenciesProvider);
    }

    @Override
    public LocalCountryRepository get() {
        return provide(this.dependenciesProvider.get());
    }

    public static LocalCountryRepository provide(SuggestsDependencies sharedDependencies) {
        return Preconditions.checkNotNullFromProvides(CoreProviders.createStorageRepository(sharedDependencies));
    }
}
