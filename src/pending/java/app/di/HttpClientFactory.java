package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.logging.ExceptionLogger;
import environment.AppEnvironmentRepository;
import localization.ContextProvider;
import rh.a_2;

/**
 * Produces the ContextProvider type that the localization factories take as their only input.
 */
public final class HttpClientFactory implements d_2<ContextProvider> {

    private final a_2<Context> contextProvider;
    private final a_2<ExceptionLogger> exceptionLoggerProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;

    /**
     * The parameter named logger is the AppEnvironmentRepository provider. It is stored as
     * environmentProvider and passed third.
     */
    public HttpClientFactory(a_2<Context> context, a_2<ExceptionLogger> exceptionLogger,
            a_2<AppEnvironmentRepository> logger) {
        this.contextProvider = context;
        this.exceptionLoggerProvider = exceptionLogger;
        this.environmentProvider = logger;
    }

    public static HttpClientFactory create(a_2<Context> context, a_2<ExceptionLogger> exceptionLogger,
            a_2<AppEnvironmentRepository> logger) {
        return new HttpClientFactory(context, exceptionLogger, logger);
    }

    @Override
    public ContextProvider get() {
        return provide(this.contextProvider.get(), this.exceptionLoggerProvider.get(), this.environmentProvider.get());
    }

    /**
     * Here config carries the ExceptionLogger and logger the environment repository. The order
     * must stay context, exception logger, environment.
     */
    public static ContextProvider provide(Context app, ExceptionLogger config, AppEnvironmentRepository logger) {
        return g_2.d(
                LocalizationModule2.createLocalizationComponent(app, config, logger));
    }
}
