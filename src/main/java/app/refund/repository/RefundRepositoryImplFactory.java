/*
 * Supplies RefundRepositoryImpl instances from six providers: the account, the RefundRepository
 * data source, the help-centre repository, and three mappers. The constructor and create only
 * store the providers; no dependency is built until get() runs, which resolves all six and hands
 * them to newInstance. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package app.refund.repository;

import account.AccountView;
import app.bind.HelpcenterRepository;
import app.bind.RefundRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import refund.mapper.AvailableActionsMapper;
import refund.mapper.ExchangeRequestFactory;
import refund.mapper.RefundRequestFactory;

/**
 * Builds a new RefundRepositoryImpl on every get() and resolves its providers on each call.
 */
public final class RefundRepositoryImplFactory implements Factory<RefundRepositoryImpl> {

    private final Provider<AccountView> accountProvider;

    private final Provider<RefundRepository> dataSourceProvider;

    private final Provider<HelpcenterRepository> helpcenterDataSourceProvider;

    private final Provider<AvailableActionsMapper> refundDataMapperProvider;

    private final Provider<RefundRequestFactory> refundRequestMapperProvider;

    private final Provider<ExchangeRequestFactory> exchangeRequestMapperProvider;

    /**
     * Stores the providers as given. None is called here, so creating the factory never triggers
     * creation of its dependencies.
     */
    public RefundRepositoryImplFactory(Provider<AccountView> accountProvider, Provider<RefundRepository> dataSourceProvider, Provider<HelpcenterRepository> helpcenterDataSourceProvider, Provider<AvailableActionsMapper> refundDataMapperProvider, Provider<RefundRequestFactory> refundRequestMapperProvider, Provider<ExchangeRequestFactory> exchangeRequestMapperProvider) {
        this.accountProvider = accountProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.helpcenterDataSourceProvider = helpcenterDataSourceProvider;
        this.refundDataMapperProvider = refundDataMapperProvider;
        this.refundRequestMapperProvider = refundRequestMapperProvider;
        this.exchangeRequestMapperProvider = exchangeRequestMapperProvider;
    }

    public static RefundRepositoryImplFactory create(Provider<AccountView> accountProvider, Provider<RefundRepository> dataSourceProvider, Provider<HelpcenterRepository> helpcenterDataSourceProvider, Provider<AvailableActionsMapper> refundDataMapperProvider, Provider<RefundRequestFactory> refundRequestMapperProvider, Provider<ExchangeRequestFactory> exchangeRequestMapperProvider) {
        return new RefundRepositoryImplFactory(accountProvider, dataSourceProvider, helpcenterDataSourceProvider, refundDataMapperProvider, refundRequestMapperProvider, exchangeRequestMapperProvider);
    }

    @Override
    public RefundRepositoryImpl get() {
        // Resolves the providers in the order of newInstance's parameters on every call. If one
        // throws, no repository is made, and unscoped providers give each repository its own
        // instances.
        return newInstance(accountProvider.get(), dataSourceProvider.get(), helpcenterDataSourceProvider.get(), refundDataMapperProvider.get(), refundRequestMapperProvider.get(), exchangeRequestMapperProvider.get());
    }

    /**
     * Passes the six objects straight through in the order RefundRepositoryImpl's constructor
     * takes them. Its data source is the app.bind.RefundRepository, not another
     * RefundRepositoryImpl.
     */
    public static RefundRepositoryImpl newInstance(AccountView account, RefundRepository dataSource, HelpcenterRepository helpcenterDataSource, AvailableActionsMapper refundDataMapper, RefundRequestFactory refundRequestMapper, ExchangeRequestFactory exchangeRequestMapper) {
        return new RefundRepositoryImpl(account, dataSource, helpcenterDataSource, refundDataMapper, refundRequestMapper, exchangeRequestMapper);
    }
}
