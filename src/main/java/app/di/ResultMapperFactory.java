/*
 * Dagger factory that builds a FileAttachmentApi through
 * NetworkModule.provideFileAttachmentsService from a RetrofitFactory and a BaseUrlProvider. It
 * takes the same first two input types as ConfigFactory3, and since it names only the
 * BaseUrlProvider type, its Provider may come from any of the four factories in this package that
 * make that type. get() resolves the Retrofit factory first, then the base URL provider, and only
 * the result is null-checked.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.api.FileAttachmentApi;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class ResultMapperFactory implements Factory<FileAttachmentApi> {

    private final Provider<RetrofitFactory> retrofitFactoryProvider;
    private final Provider<BaseUrlProvider> baseUrlProviderProvider;

    public ResultMapperFactory(Provider<RetrofitFactory> retrofitFactoryProvider,
            Provider<BaseUrlProvider> baseUrlProviderProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
    }

    public static ResultMapperFactory create(Provider<RetrofitFactory> retrofitFactoryProvider,
            Provider<BaseUrlProvider> baseUrlProviderProvider) {
        return new ResultMapperFactory(retrofitFactoryProvider, baseUrlProviderProvider);
    }

    @Override
    public FileAttachmentApi get() {
        return provide(retrofitFactoryProvider.get(), baseUrlProviderProvider.get());
    }

    public static FileAttachmentApi provide(RetrofitFactory retrofitFactory, BaseUrlProvider baseUrlProvider) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideFileAttachmentsService(retrofitFactory, baseUrlProvider));
    }
}
