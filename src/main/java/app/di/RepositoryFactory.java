/*
 * Creates a PdfApi2 from a RetrofitFactory and a BaseUrlProvider through
 * NetworkModule.providePdfLoadingService. These are the same input types BraraRiaFactory uses for
 * its data source.
 */
package app.di;

import account.api.PdfApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PdfApi2> {
    private final Provider<RetrofitFactory> apiProvider;
    private final Provider<BaseUrlProvider> storeProvider;

    public RepositoryFactory(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public PdfApi2 get() {
        // Both providers are read on each call, RetrofitFactory first, and the pair goes to
        // newInstance.
        return newInstance(this.apiProvider.get(), this.storeProvider.get());
    }

    public static RepositoryFactory create(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider) {
        return new RepositoryFactory(apiProvider, storeProvider);
    }

    public static PdfApi2 newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider) {
        // The module result is null-checked, so a null fails fast with an exception.
        return Preconditions.checkNotNullFromProvides(NetworkModule.providePdfLoadingService(apiProvider, storeProvider));
    }
}
