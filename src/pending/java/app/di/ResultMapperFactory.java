package app.di;

import af.d_2;
import af.g_2;
import account.api.FileAttachmentApi;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Supplies FileAttachmentApi through NetworkModule.provideFileAttachmentsService, pairing a
 * RetrofitFactory with a BaseUrlProvider.
 */
public final class ResultMapperFactory implements d_2<FileAttachmentApi> {

    private final a_2<RetrofitFactory> retrofitFactoryProvider;
    private final a_2<BaseUrlProvider> baseUrlProviderProvider;

    public ResultMapperFactory(a_2<RetrofitFactory> retrofitFactoryProvider,
            a_2<BaseUrlProvider> baseUrlProviderProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
    }

    public static ResultMapperFactory create(a_2<RetrofitFactory> retrofitFactoryProvider,
            a_2<BaseUrlProvider> baseUrlProviderProvider) {
        return new ResultMapperFactory(retrofitFactoryProvider, baseUrlProviderProvider);
    }

    @Override
    public FileAttachmentApi get() {
        // Left-to-right evaluation obtains the Retrofit factory before the base URL provider,
        // matching provide()'s parameter order.
        return provide(retrofitFactoryProvider.get(), baseUrlProviderProvider.get());
    }

    public static FileAttachmentApi provide(RetrofitFactory retrofitFactory, BaseUrlProvider baseUrlProvider) {
        return g_2.d(NetworkModule.provideFileAttachmentsService(retrofitFactory, baseUrlProvider));
    }
}
