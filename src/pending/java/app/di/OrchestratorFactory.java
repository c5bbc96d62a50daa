package app.di;

import af.d_2;
import af.g_2;
import account.api.AccountApi2;
import analytics.AppLogger;
import analytics2.SessionAnalytics;
import app.config5.AppConfigRepo;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import booking.payment.BookingAndPaymentDataSource;
import booking.pdf.PdfRepository;
import orders3.OrderRepository;
import rh.a_2;

/**
 * Builds orders3.OrderRepository, the type ProcessorFactory consumes, from nine inputs. One of
 * them is the separate app.order2.OrderRepository, which stays fully qualified to avoid the name
 * clash.
 */
public final class OrchestratorFactory implements d_2<OrderRepository> {

    private final a_2<AppConfigRepo> appConfigRepoProvider;
    private final a_2<AccountApi2> accountApiProvider;
    private final a_2<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider;
    private final a_2<app.order2.OrderRepository> orderRepositoryProvider;
    private final a_2<PdfRepository> pdfRepositoryProvider;
    private final a_2<Preferences> preferencesProvider;
    private final a_2<Connectivity> connectivityProvider;
    private final a_2<AppLogger> appLoggerProvider;
    private final a_2<SessionAnalytics> sessionAnalyticsProvider;

    public OrchestratorFactory(a_2<AppConfigRepo> appConfigRepo,
                            a_2<AccountApi2> accountApi, a_2<BookingAndPaymentDataSource> bookingAndPaymentDataSource,
                            a_2<app.order2.OrderRepository> orderRepository,
                            a_2<PdfRepository> pdfRepository,
                            a_2<Preferences> preferences,
                            a_2<Connectivity> connectivity,
                            a_2<AppLogger> appLogger,
                            a_2<SessionAnalytics> sessionAnalytics) {
        this.appConfigRepoProvider = appConfigRepo;
        this.accountApiProvider = accountApi;
        this.bookingAndPaymentDataSourceProvider = bookingAndPaymentDataSource;
        this.orderRepositoryProvider = orderRepository;
        this.pdfRepositoryProvider = pdfRepository;
        this.preferencesProvider = preferences;
        this.connectivityProvider = connectivity;
        this.appLoggerProvider = appLogger;
        this.sessionAnalyticsProvider = sessionAnalytics;
    }

    public static OrchestratorFactory create(a_2<AppConfigRepo> appConfigRepo, a_2<AccountApi2> accountApi,
            a_2<BookingAndPaymentDataSource> bookingAndPaymentDataSource, a_2<app.order2.OrderRepository> orderRepository,
            a_2<PdfRepository> pdfRepository, a_2<Preferences> preferences, a_2<Connectivity> connectivity,
            a_2<AppLogger> appLogger, a_2<SessionAnalytics> sessionAnalytics) {
        return new OrchestratorFactory(appConfigRepo, accountApi, bookingAndPaymentDataSource, orderRepository,
                pdfRepository, preferences, connectivity, appLogger, sessionAnalytics);
    }

    @Override
    public OrderRepository get() {
        // All nine providers are queried on each get(), left to right, in provide()'s declared
        // order. Every type differs, so a misordered call fails to compile rather than mixing
        // inputs.
        return provide(this.appConfigRepoProvider.get(), this.accountApiProvider.get(),
                this.bookingAndPaymentDataSourceProvider.get(), this.orderRepositoryProvider.get(),
                this.pdfRepositoryProvider.get(), this.preferencesProvider.get(), this.connectivityProvider.get(),
                this.appLoggerProvider.get(), this.sessionAnalyticsProvider.get());
    }

    /**
     * window holds the Preferences, countryUseCase the Connectivity and featureFlags the
     * AppLogger. They are forwarded to createBookingUseCase by position, so the order must match.
     */
    public static OrderRepository provide(AppConfigRepo appConfigRepo, AccountApi2 accountApi2,
            BookingAndPaymentDataSource bookingAndPaymentDataSource, app.order2.OrderRepository orderRepository,
            PdfRepository pdfRepository, Preferences window, Connectivity countryUseCase,
            AppLogger featureFlags, SessionAnalytics sessionAnalytics) {
        return g_2.d(OrderProviders.createBookingUseCase(appConfigRepo, accountApi2,
                bookingAndPaymentDataSource, orderRepository, pdfRepository, window, countryUseCase, featureFlags,
                sessionAnalytics));
    }
}
