/*
 * Dagger factory that builds GeoSuggests from a SuggestRemoteSource through
 * RepositoryModule.getRemoteSource. The remote source is fetched from its Provider only when get()
 * runs, and each call repeats the module call rather than reusing an earlier result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import suggest.GeoSuggests;
import javax.inject.Provider;
import suggests.remote.SuggestRemoteSource;

public final class StateFactory2 implements Factory<GeoSuggests> {

    private final Provider<SuggestRemoteSource> remoteSourceProvider;

    public StateFactory2(Provider<SuggestRemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static StateFactory2 create(Provider<SuggestRemoteSource> remoteSourceProvider) {
        return new StateFactory2(remoteSourceProvider);
    }

    @Override
    public GeoSuggests get() {
        return provide(this.remoteSourceProvider.get());
    }

    /**
     * The parameter named settings is the SuggestRemoteSource, the type SettingsFactory produces.
     * It is handed to RepositoryModule.getRemoteSource.
     */
    public static GeoSuggests provide(SuggestRemoteSource settings) {
        // Null-checks only the GeoSuggests returned; a null input would reach getRemoteSource
        // unchanged.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.getRemoteSource(settings));
    }
}
