/*
 * Dagger factory for the Gson from NetworkModule.provideGson, which takes no inputs; holding no
 * state, it is shared through SingletonHolder.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {

    public static GsonFactory create() {
        return SingletonHolder.getInstance();
    }

    @Override
    public Gson get() {
        return provide();
    }

    public static Gson provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so INSTANCE is created
     * once and only when first needed.
     */
    private static final class SingletonHolder {

        private static final GsonFactory INSTANCE = new GsonFactory();

        static GsonFactory getInstance() {
            return INSTANCE;
        }
    }
}
