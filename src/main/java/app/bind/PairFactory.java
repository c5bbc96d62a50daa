/*
 * Supplies HelpcenterRepository instances through the Factory contract: get() takes one
 * HelpcenterApi and one BaseUrlProvider from the stored providers and passes them to combine,
 * which calls the repository constructor. The static create is an alternative to calling the
 * constructor directly.
 */
package app.bind;

import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;

public final class PairFactory implements Factory<HelpcenterRepository> {

    private final Provider<HelpcenterApi> helpcenterApiProvider;
    private final Provider<BaseUrlProvider> baseUrlProviderProvider;

    public PairFactory(Provider<HelpcenterApi> helpcenterApiProvider, Provider<BaseUrlProvider> baseUrlProviderProvider) {
        this.helpcenterApiProvider = helpcenterApiProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
    }

    public static PairFactory create(
            Provider<HelpcenterApi> helpcenterApiProvider, Provider<BaseUrlProvider> baseUrlProviderProvider) {
        return new PairFactory(helpcenterApiProvider, baseUrlProviderProvider);
    }

    @Override
    public HelpcenterRepository get() {
        // Each call asks both providers again, API first, then base URL, so every get yields a new
        // repository; any sharing depends only on what the providers return.
        return combine(helpcenterApiProvider.get(), baseUrlProviderProvider.get());
    }

    public static HelpcenterRepository combine(HelpcenterApi helpcenterApi, BaseUrlProvider baseUrlProvider) {
        return new HelpcenterRepository(helpcenterApi, baseUrlProvider);
    }
}
