package app.di;

import af.d_2;
import af.g_2;
import host.BaseUrlProvider;
import network.RetrofitFactory;
import rh.a_2;
import ru.zenvinex.api_impl.price_subscription.BraraRiaDataSourceImpl;

/**
 * Builds the price subscription data source from the Retrofit factory and base URL provider; each
 * get() fetches both again and keeps nothing.
 */
public final class BraraRiaFactory implements d_2<BraraRiaDataSourceImpl> {
    private final a_2<RetrofitFactory> apiProvider;
    private final a_2<BaseUrlProvider> storeProvider;

    public BraraRiaFactory(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public BraraRiaDataSourceImpl get() {
        return newInstance(this.apiProvider.get(), this.storeProvider.get());
    }

    public static BraraRiaFactory create(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider) {
        return new BraraRiaFactory(apiProvider, storeProvider);
    }

    /**
     * Same construction without an instance, for values that are already resolved.
     */
    public static BraraRiaDataSourceImpl newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider) {
        return g_2.d(NetworkModule.provideBraraRiaDataSource(apiProvider, storeProvider));
    }
}
