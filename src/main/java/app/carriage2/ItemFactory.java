/*
 * Stateless Factory for AppliedSeatsMapper: obtain returns one shared factory instance kept in a
 * nested holder class, while get and the static create build a new mapper with no arguments on
 * every call.
 */
package app.carriage2;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<AppliedSeatsMapper> {

    // Lazily holds the shared factory instance.
    private static final class SingletonHolder {
        private static final ItemFactory INSTANCE = new ItemFactory();

        static ItemFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ItemFactory obtain() {
        return ItemFactory.SingletonHolder.getInstance();
    }

    @Override
    public AppliedSeatsMapper get() {
        return create();
    }

    public static AppliedSeatsMapper create() {
        return new AppliedSeatsMapper();
    }
}
