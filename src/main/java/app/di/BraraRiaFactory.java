/*
 * Builds a BraraRiaDataSourceImpl from a RetrofitFactory and a BaseUrlProvider via
 * NetworkModule.provideBraraRiaDataSource. Each get() fetches both dependencies afresh and calls
 * newInstance, which can also be called directly with ready objects.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import javax.inject.Provider;
import ru.zenvinex.api_impl.price_subscription.BraraRiaDataSourceImpl;

public final class BraraRiaFactory implements Factory<BraraRiaDataSourceImpl> {
    private final Provider<RetrofitFactory> apiProvider;
    private final Provider<BaseUrlProvider> storeProvider;

    public BraraRiaFactory(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public BraraRiaDataSourceImpl get() {
        return newInstance(this.apiProvider.get(), this.storeProvider.get());
    }

    public static BraraRiaFactory create(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider) {
        return new BraraRiaFactory(apiProvider, storeProvider);
    }

    public static BraraRiaDataSourceImpl newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider) {
        // Passes the RetrofitFactory first and the BaseUrlProvider second; a null result from the
        // module fails with an exception.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideBraraRiaDataSource(apiProvider, storeProvider));
    }
}
