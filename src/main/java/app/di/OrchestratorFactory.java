/*
 * Dagger factory that builds an orders3.OrderRepository through
 * OrderProviders.createBookingUseCase from nine inputs: app config, an account API, booking and
 * payment data, an app.order2.OrderRepository, PDFs, preferences, connectivity, a logger and
 * session analytics. ProcessorFactory consumes the result type. Every input is held as a Provider
 * and resolved only inside get(), left to right in the order the fields are declared, so an
 * exception from one provider stops the rest from being resolved. The same order is kept in the
 * constructor, create, get and provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.api.AccountApi2;
import app.logging.AppLogger;
import analytics2.SessionAnalytics;
import app.config5.AppConfigRepo;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import booking.payment.BookingAndPaymentDataSource;
import booking.pdf.PdfRepository;
import orders3.OrderRepository;
import javax.inject.Provider;

public final class OrchestratorFactory implements Factory<OrderRepository> {

    private final Provider<AppConfigRepo> appConfigRepoProvider;
    private final Provider<AccountApi2> accountApiProvider;
    private final Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider;
    /**
     * Written fully qualified because the import binds the simple name OrderRepository to
     * orders3.OrderRepository, the output type; this field is a different type and serves as an
     * input.
     */
    private final Provider<app.order2.OrderRepository> orderRepositoryProvider;
    private final Provider<PdfRepository> pdfRepositoryProvider;
    /**
     * Preferences is the type ContextBoundServiceFactory produces.
     */
    private final Provider<Preferences> preferencesProvider;
    private final Provider<Connectivity> connectivityProvider;
    private final Provider<AppLogger> appLoggerProvider;
    private final Provider<SessionAnalytics> sessionAnalyticsProvider;

    public OrchestratorFactory(Provider<AppConfigRepo> appConfigRepo,
                            Provider<AccountApi2> accountApi, Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSource,
                            Provider<app.order2.OrderRepository> orderRepository,
                            Provider<PdfRepository> pdfRepository,
                            Provider<Preferences> preferences,
                            Provider<Connectivity> connectivity,
                            Provider<AppLogger> appLogger,
                            Provider<SessionAnalytics> sessionAnalytics) {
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

    public static OrchestratorFactory create(Provider<AppConfigRepo> appConfigRepo, Provider<AccountApi2> accountApi,
            Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSource, Provider<app.order2.OrderRepository> orderRepository,
            Provider<PdfRepository> pdfRepository, Provider<Preferences> preferences, Provider<Connectivity> connectivity,
            Provider<AppLogger> appLogger, Provider<SessionAnalytics> sessionAnalytics) {
        return new OrchestratorFactory(appConfigRepo, accountApi, bookingAndPaymentDataSource, orderRepository,
                pdfRepository, preferences, connectivity, appLogger, sessionAnalytics);
    }

    @Override
    public OrderRepository get() {
        // Each get() resolves all nine providers and calls provide again; the factory keeps no
        // built instance.
        return provide(this.appConfigRepoProvider.get(), this.accountApiProvider.get(),
                this.bookingAndPaymentDataSourceProvider.get(), this.orderRepositoryProvider.get(),
                this.pdfRepositoryProvider.get(), this.preferencesProvider.get(), this.connectivityProvider.get(),
                this.appLoggerProvider.get(), this.sessionAnalyticsProvider.get());
    }

    /**
     * Several parameter names do not match their types: window is the Preferences, countryUseCase
     * the Connectivity and featureFlags the AppLogger. Arguments are forwarded unchecked; only the
     * returned repository is null-checked, throwing NullPointerException on null.
     */
    public static OrderRepository provide(AppConfigRepo appConfigRepo, AccountApi2 accountApi2,
            BookingAndPaymentDataSource bookingAndPaymentDataSource, app.order2.OrderRepository orderRepository,
            PdfRepository pdfRepository, Preferences window, Connectivity countryUseCase,
            AppLogger featureFlags, SessionAnalytics sessionAnalytics) {
        return Preconditions.checkNotNullFromProvides(OrderProviders.createBookingUseCase(appConfigRepo, accountApi2,
                bookingAndPaymentDataSource, orderRepository, pdfRepository, window, countryUseCase, featureFlags,
                sessionAnalytics));
    }
}
