/*
 * Supplies TicketsResponseMapper instances to the dependency graph. get() fetches an
 * ExceptionLogger from its provider and passes it through newInstance() to the constructor, and
 * create() builds the factory. AvailableActionsMapperFactory takes objects of this type through
 * its own provider.
 */
package refund.mapper;

import app.logging.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TicketsResponseMapper on every get() and resolves its providers on each call.
 */
public final class TicketsResponseMapperFactory implements Factory<TicketsResponseMapper> {

    private final Provider<ExceptionLogger> errorLoggerProvider;

    public TicketsResponseMapperFactory(Provider<ExceptionLogger> errorLoggerProvider) {
        this.errorLoggerProvider = errorLoggerProvider;
    }

    public static TicketsResponseMapperFactory create(Provider<ExceptionLogger> errorLoggerProvider) {
        return new TicketsResponseMapperFactory(errorLoggerProvider);
    }

    @Override
    public TicketsResponseMapper get() {
        return newInstance(errorLoggerProvider.get());
    }

    /**
     * Builds a mapper straight from an ExceptionLogger without a provider; get() calls it too.
     */
    public static TicketsResponseMapper newInstance(ExceptionLogger errorLogger) {
        return new TicketsResponseMapper(errorLogger);
    }
}
