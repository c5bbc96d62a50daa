package app.di;

import af.d_2;
import af.g_2;
import rh.a_2;
import suggests.SuggestsDependencies;
import suggests.remote.SuggestRemoteSource;

/**
 * Supplies the SuggestRemoteSource type that StateFactory2 takes as input. It is built through
 * RepositoryModule.provideRemoteService from SuggestsDependencies.
 */
public final class SettingsFactory implements d_2<SuggestRemoteSource> {

    private final a_2<SuggestsDependencies> dependenciesProvider;

    public SettingsFactory(a_2<SuggestsDependencies> provider) {
        dependenciesProvider = provider;
    }

    public static SettingsFactory create(a_2<SuggestsDependencies> dependenciesProvider) {
        return new SettingsFactory(dependenciesProvider);
    }

    @Override
    public SuggestRemoteSource get() {
        return provide(dependenciesProvider.get());
    }

    public static SuggestRemoteSource provide(SuggestsDependencies dependencies) {
        return g_2.d(RepositoryModule.provideRemoteService(dependencies));
    }
}
