package app.di;

import af.d_2;
import af.g_2;
import account.AccountView;
import analytics.Analytics;
import orders2.OrderCategoryStore;
import orders3.OrderRepository;
import payment.PaymentGateway;
import rh.a_2;

/**
 * Builds OrderCategoryStore through OrderProviders.instance.createPaymentUseCase. Its repository
 * is orders3.OrderRepository, the type OrchestratorFactory produces, not orders.OrderRepository.
 */
public final class ProcessorFactory implements d_2<OrderCategoryStore> {

    private final a_2<AccountView> accountViewProvider;
    private final a_2<OrderRepository> orderRepositoryProvider;
    private final a_2<PaymentGateway> paymentGatewayProvider;
    private final a_2<Analytics> analyticsProvider;

    public ProcessorFactory(a_2<AccountView> accountViewProvider,
                                  a_2<OrderRepository> orderRepositoryProvider, a_2<PaymentGateway> paymentGatewayProvider,
                                  a_2<Analytics> analyticsProvider) {
        this.accountViewProvider = accountViewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.paymentGatewayProvider = paymentGatewayProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProcessorFactory create(a_2<AccountView> accountViewProvider, a_2<OrderRepository> orderRepositoryProvider, a_2<PaymentGateway> paymentGatewayProvider, a_2<Analytics> analyticsProvider) {
        return new ProcessorFactory(accountViewProvider, orderRepositoryProvider, paymentGatewayProvider, analyticsProvider);
    }

    @Override
    public OrderCategoryStore get() {
        // Arguments follow provide()'s order: account view, order repository, payment gateway,
        // analytics. All four providers are queried on every get().
        return provide(accountViewProvider.get(), orderRepositoryProvider.get(), paymentGatewayProvider.get(), analyticsProvider.get());
    }

    public static OrderCategoryStore provide(AccountView accountView, OrderRepository orderRepository, PaymentGateway paymentGateway, Analytics analytics) {
        return g_2.d(OrderProviders.instance.createPaymentUseCase(accountView, orderRepository, paymentGateway, analytics));
    }
}
