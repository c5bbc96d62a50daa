package app.di.solvaria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi;

/**
 * Creates the network API from the Retrofit instance through SolvariaModule.Default.
 */
public final class SolvariaNetworkApiProvider implements Factory<SolvariaNetworkApi> {
    private final Provider<Retrofit> retrofitProvider;

    public SolvariaNetworkApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SolvariaNetworkApiProvider create(Provider<Retrofit> retrofitProvider) {
        return new SolvariaNetworkApiProvider(retrofitProvider);
    }

    /**
     * Static path usable without a provider. get() delegates here, so both paths go through the
     * same module call.
     */
    public static SolvariaNetworkApi provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SolvariaModule.Companion.provideApi(retrofit));
    }

    @Override
    public SolvariaNetworkApi get() {
        return provideApi(retrofitProvider.get());
    }
}
