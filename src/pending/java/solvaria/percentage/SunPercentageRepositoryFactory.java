package solvaria.percentage;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi;

/**
 * Creates the sun-percentage repository over the network API.
 */
public final class SunPercentageRepositoryFactory implements Factory<SunPercentageRepository> {
    private final Provider<SolvariaNetworkApi> networkApiProvider;

    public SunPercentageRepositoryFactory(Provider<SolvariaNetworkApi> networkApiProvider) {
        this.networkApiProvider = networkApiProvider;
    }

    public static SunPercentageRepositoryFactory create(Provider<SolvariaNetworkApi> networkApiProvider) {
        return new SunPercentageRepositoryFactory(networkApiProvider);
    }

    public static SunPercentageRepository newInstance(SolvariaNetworkApi networkApi) {
        return new SunPercentageRepository(networkApi);
    }

    @Override
    public SunPercentageRepository get() {
        return newInstance(networkApiProvider.get());
    }
}
