package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.locale2.Preferences;
import rh.a_2;

/**
 * Wraps PreferencesProvider.createSharedPreferences. Only the provider is stored, and the Context
 * is fetched from it on each get().
 */
public final class ContextBoundServiceFactory implements d_2<Preferences> {

    private final a_2<Context> contextProvider;

    public ContextBoundServiceFactory(a_2<Context> context) {
        contextProvider = context;
    }

    public static ContextBoundServiceFactory create(a_2<Context> context) {
        return new ContextBoundServiceFactory(context);
    }

    @Override
    public Preferences get() {
        return provide(contextProvider.get());
    }

    public static Preferences provide(Context context) {
        return g_2.d(PreferencesProvider.createSharedPreferences(context));
    }
}
