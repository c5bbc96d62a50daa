/*
 * Hands out one shared factory instance, yet get() builds a new Defaults on every call.
 */
package ancillary.mapper;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<Defaults> {
    @Override
    public Defaults get() {
        return createDefaults();
    }

    /**
     * Class initialization creates INSTANCE once, on the first getInstance() call rather than when
     * SingletonFactory loads.
     */
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonFactory getInstance() {
        return Holder.getInstance();
    }

    public static Defaults createDefaults() {
        return new Defaults();
    }
}
