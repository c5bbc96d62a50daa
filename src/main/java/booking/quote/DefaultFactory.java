/*
 * Dagger factory for QuoteDetailsMapper, which needs no dependencies: get() and create() each
 * return a new mapper, while getInstance() returns one shared factory from a holder class
 * initialised on first use.
 */
package booking.quote;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<QuoteDetailsMapper> {
    @Override
    public QuoteDetailsMapper get() {
        return create();
    }

    public static DefaultFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static QuoteDetailsMapper create() {
        return new QuoteDetailsMapper();
    }
    private static final class InstanceHolder {
        private static final DefaultFactory INSTANCE = new DefaultFactory();
    }
}
