package app.di.solvaria;

import af.Factory;
import af.Preconditions;
import retrofit2.x_2;
import rh.Provider;
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi;

/**
 * Creates the network API from the Retrofit instance through SolvariaModule.Default.
 */
public final class SolvariaNetworkApiProvider implements Factory<SolvariaNetworkApi> {
    private final Provider<x_2> retrofitProvider;

    public SolvariaNetworkApiProvider(Provider<x_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SolvariaNetworkApiProvider create(Provider<x_2> retrofitProvider) {
        return new SolvariaNetworkApiProvider(retrofitProvider);
    }

    /**
     * Static path usable without a provider. get() delegates here, so both paths go through the
     * same module call.
     */
    public static SolvariaNetworkApi provideApi(x_2 retrofit) {
        return Preconditions.d(SolvariaModule.Default.a(retrofit));
    }

    @Override
    public SolvariaNetworkApi get() {
        return provideApi(retrofitProvider.get());
    }
}
