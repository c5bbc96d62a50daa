/*
 * Dagger factory producing the ContextProvider that AnalyticsFactory, ClientFactory2 and
 * GatewayClientFactory read, built by LocalizationModule2.createLocalizationComponent from an
 * Android Context, an ExceptionLogger and an AppEnvironmentRepository. get() resolves the three
 * providers left to right and passes them straight to provide.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.logging.ExceptionLogger;
import environment.AppEnvironmentRepository;
import app.localization.context.ContextProvider;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<ContextProvider> {

    private final Provider<Context> contextProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;

    public HttpClientFactory(Provider<Context> context, Provider<ExceptionLogger> exceptionLogger,
            Provider<AppEnvironmentRepository> logger) {
        this.contextProvider = context;
        this.exceptionLoggerProvider = exceptionLogger;
        this.environmentProvider = logger;
    }

    public static HttpClientFactory create(Provider<Context> context, Provider<ExceptionLogger> exceptionLogger,
            Provider<AppEnvironmentRepository> logger) {
        return new HttpClientFactory(context, exceptionLogger, logger);
    }

    @Override
    public ContextProvider get() {
        return provide(this.contextProvider.get(), this.exceptionLoggerProvider.get(), this.environmentProvider.get());
    }

    /**
     * Parameter names differ from their types: app is the Context, config the ExceptionLogger and
     * logger the AppEnvironmentRepository. They are forwarded unchecked, and a null result raises
     * NullPointerException.
     */
    public static ContextProvider provide(Context app, ExceptionLogger config, AppEnvironmentRepository logger) {
        return Preconditions.checkNotNullFromProvides(
                LocalizationModule2.createLocalizationComponent(app, config, logger));
    }
}
