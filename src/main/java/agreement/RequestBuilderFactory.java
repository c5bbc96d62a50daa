/*
 * Builds AgreementViewModel instances by pulling five dependencies from injected providers and
 * adding the AgreementArgs the caller supplies. create and the constructor only store the
 * providers; nothing is fetched until build runs. build then delegates to the static construct, so
 * the same assembly can also be done with instances already in hand.
 */
package agreement;

import app.agreement.AgreementDecorator;
import app.booking.agreement.AgreementArgs;
import app.html.StringConverter;
import booking.payment.BookingAndPaymentDataSource;
import dependencies.FeatureDependencies;
import javax.inject.Provider;

public final class RequestBuilderFactory {
    /**
     * Read these by their types rather than their names: they hold providers of the router, string
     * converter, decorator, booking and payment data source, and feature dependencies, in the
     * order build passes them on.
     */
    private final Provider<AgreementRouter> sourceProvider;
    private final Provider<StringConverter> clientProvider;
    private final Provider<AgreementDecorator> repositoryProvider;
    private final Provider<BookingAndPaymentDataSource> configProvider;
    private final Provider<FeatureDependencies> cacheProvider;

    public RequestBuilderFactory(Provider<AgreementRouter> sourceProvider, Provider<StringConverter> clientProvider,
                                 Provider<AgreementDecorator> repositoryProvider,
                                 Provider<BookingAndPaymentDataSource> configProvider,
                                 Provider<FeatureDependencies> cacheProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RequestBuilderFactory create(Provider<AgreementRouter> sourceProvider,
                                               Provider<StringConverter> clientProvider,
                                               Provider<AgreementDecorator> repositoryProvider,
                                               Provider<BookingAndPaymentDataSource> configProvider,
                                               Provider<FeatureDependencies> cacheProvider) {
        return new RequestBuilderFactory(sourceProvider, clientProvider, repositoryProvider, configProvider, cacheProvider);
    }

    /**
     * Argument order must match the AgreementViewModel constructor; no null checks are done here,
     * so any null reaches the view model as given.
     */
    public static AgreementViewModel construct(AgreementRouter source, StringConverter client,
                                                             AgreementDecorator repository, BookingAndPaymentDataSource config,
                                                             FeatureDependencies cache, AgreementArgs args) {
        return new AgreementViewModel(source, client, repository, config, cache, args);
    }

    public AgreementViewModel build(AgreementArgs args) {
        // Every call asks each provider afresh, so whether two view models share an instance
        // depends only on how those providers are scoped.
        return construct(sourceProvider.get(), clientProvider.get(), repositoryProvider.get(), configProvider.get(),
                cacheProvider.get(), args);
    }
}
