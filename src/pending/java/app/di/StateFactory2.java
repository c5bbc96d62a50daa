package app.di;

import af.d_2;
import af.g_2;
import suggest.GeoSuggests;
import rh.a_2;
import suggests.remote.SuggestRemoteSource;

public final class StateFactory2 implements d_2<GeoSuggests> {

    private final a_2<SuggestRemoteSource> remoteSourceProvider;

    public StateFactory2(a_2<SuggestRemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static StateFactory2 create(a_2<SuggestRemoteSource> remoteSourceProvider) {
        return new StateFactory2(remoteSourceProvider);
    }

    @Override
    public GeoSuggests get() {
        return provide(this.remoteSourceProvider.get());
    }

    /**
     * The parameter named settings is the SuggestRemoteSource, the type SettingsFactory produces.
     * It is handed to RepositoryModule.provideRemoteSource.
     */
    public static GeoSuggests provide(SuggestRemoteSource settings) {
        return g_2.d(RepositoryModule.provideRemoteSource(settings));
    }
}
