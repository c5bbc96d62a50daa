/*
 * Dagger factory over one Provider of SuggestsDependencies, the same input type RepositoryFactory2
 * and CountryDistinguisherFactory take.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import suggests.SuggestsDependencies;
import suggests.remote.SuggestRemoteSource;

/**
 * Supplies the SuggestRemoteSource type that StateFactory2 takes as input. It is built through
 * RepositoryModule.createRemoteService from SuggestsDependencies.
 */
public final class SettingsFactory implements Factory<SuggestRemoteSource> {

    private final Provider<SuggestsDependencies> dependenciesProvider;

    public SettingsFactory(Provider<SuggestsDependencies> provider) {
        dependenciesProvider = provider;
    }

    public static SettingsFactory create(Provider<SuggestsDependencies> dependenciesProvider) {
        return new SettingsFactory(dependenciesProvider);
    }

    @Override
    public SuggestRemoteSource get() {
        return provide(dependenciesProvider.get());
    }

    /**
     * The dependencies are fetched on every get() and handed on unchecked; only a null
     * SuggestRemoteSource is rejected, with a NullPointerException, so StateFactory2 never
     * receives null from this path.
     */
    public static SuggestRemoteSource provide(SuggestsDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.createRemoteService(dependencies));
    }
}
