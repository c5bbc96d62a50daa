/*
 * Dagger factory that combines an AccountView, an order repository, an OrderMapper and Analytics
 * into an OrderCategoryStore. get() resolves the four providers in declaration order on every
 * call, so OrderProviders is called again each time and no result is kept here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.AccountView;
import analytics.Analytics;
import orders2.OrderCategoryStore;
import orders3.OrderRepository;
import ordermodel.OrderMapper;
import javax.inject.Provider;

/**
 * Builds OrderCategoryStore through OrderProviders.INSTANCE.createPaymentUseCase. Its repository
 * is orders3.OrderRepository, the type OrchestratorFactory produces, not orders.OrderRepository.
 */
public final class ProcessorFactory implements Factory<OrderCategoryStore> {

    private final Provider<AccountView> accountViewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    /**
     * Supplies an OrderMapper despite the paymentGateway naming; the paymentGateway parameter of
     * provide is that same OrderMapper.
     */
    private final Provider<OrderMapper> paymentGatewayProvider;
    private final Provider<Analytics> analyticsProvider;

    public ProcessorFactory(Provider<AccountView> accountViewProvider,
                                  Provider<OrderRepository> orderRepositoryProvider, Provider<OrderMapper> paymentGatewayProvider,
                                  Provider<Analytics> analyticsProvider) {
        this.accountViewProvider = accountViewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.paymentGatewayProvider = paymentGatewayProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProcessorFactory create(Provider<AccountView> accountViewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<OrderMapper> paymentGatewayProvider, Provider<Analytics> analyticsProvider) {
        return new ProcessorFactory(accountViewProvider, orderRepositoryProvider, paymentGatewayProvider, analyticsProvider);
    }

    @Override
    public OrderCategoryStore get() {
        return provide(accountViewProvider.get(), orderRepositoryProvider.get(), paymentGatewayProvider.get(), analyticsProvider.get());
    }

    /**
     * Goes through the INSTANCE field of OrderProviders, while OrderRepositoryFactory and
     * OrchestratorFactory call OrderProviders methods statically; only the return value is
     * null-checked.
     */
    public static OrderCategoryStore provide(AccountView accountView, OrderRepository orderRepository, OrderMapper paymentGateway, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(OrderProviders.INSTANCE.createPaymentUseCase(accountView, orderRepository, paymentGateway, analytics));
    }
}
