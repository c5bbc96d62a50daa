/*
 * Supplies RefundRepository instances through the Factory contract: get() takes one RefundApi and
 * one BaseUrlProvider from the stored providers and hands them to combine, which calls the
 * repository constructor. The static create is an alternative to calling the constructor directly.
 */
package app.bind;

import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;

public final class BindingFactory implements Factory<RefundRepository> {

    private final Provider<RefundApi> refundApiProvider;
    private final Provider<BaseUrlProvider> baseUrlProviderProvider;

    public BindingFactory(Provider<RefundApi> refundApiProvider, Provider<BaseUrlProvider> baseUrlProviderProvider) {
        this.refundApiProvider = refundApiProvider;
        this.baseUrlProviderProvider = baseUrlProviderProvider;
    }

    public static BindingFactory create(
            Provider<RefundApi> refundApiProvider, Provider<BaseUrlProvider> baseUrlProviderProvider) {
        return new BindingFactory(refundApiProvider, baseUrlProviderProvider);
    }

    @Override
    public RefundRepository get() {
        // Both providers are queried on every call, in argument order, so each get builds a new
        // repository and nothing is cached here.
        return combine(refundApiProvider.get(), baseUrlProviderProvider.get());
    }

    public static RefundRepository combine(RefundApi refundApi, BaseUrlProvider baseUrlProvider) {
        return new RefundRepository(refundApi, baseUrlProvider);
    }
}
