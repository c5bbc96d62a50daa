package app.di;

import account.api.PdfApi2;
import af.d_2;
import af.g_2;
import host.BaseUrlProvider;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Holds only the two dependency sources; each get() looks both up again and keeps no PdfApi2.
 */
public final class RepositoryFactory implements d_2<PdfApi2> {
    private final a_2<RetrofitFactory> apiProvider;
    private final a_2<BaseUrlProvider> storeProvider;

    public RepositoryFactory(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public PdfApi2 get() {
        return newInstance(this.apiProvider.get(), this.storeProvider.get());
    }

    public static RepositoryFactory create(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider) {
        return new RepositoryFactory(apiProvider, storeProvider);
    }

    /**
     * Static form for callers that already hold both values.
     */
    public static PdfApi2 newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider) {
        return g_2.d(NetworkModule.providePdfLoadingService(apiProvider, storeProvider));
    }
}
