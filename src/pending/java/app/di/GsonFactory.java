package app.di;

import af.d_2;
import af.g_2;
import com.google.gson.Gson;

/**
 * The factory holds no state, so create() always hands back one shared instance.
 */
public final class GsonFactory implements d_2<Gson> {

    public static GsonFactory create() {
        return SingletonHolder.getInstance();
    }

    @Override
    public Gson get() {
        return provide();
    }

    public static Gson provide() {
        return g_2.d(NetworkModule.provideGson());
    }

    /**
     * The JVM initializes INSTANCE once, on first use of this holder, so no locking is needed.
     */
    private static final class SingletonHolder {

        private static final GsonFactory INSTANCE = new GsonFactory();

        static GsonFactory getInstance() {
            return INSTANCE;
        }
    }
}
