/*
 * Dagger factory yielding the Preferences that OrchestratorFactory consumes, built by
 * PreferencesProvider.createSharedPreferences from an Android Context. The Context is fetched on
 * each get(), and a null result from the module method raises NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.locale2.Preferences;
import javax.inject.Provider;

public final class ContextBoundServiceFactory implements Factory<Preferences> {

    private final Provider<Context> contextProvider;

    public ContextBoundServiceFactory(Provider<Context> context) {
        contextProvider = context;
    }

    public static ContextBoundServiceFactory create(Provider<Context> context) {
        return new ContextBoundServiceFactory(context);
    }

    @Override
    public Preferences get() {
        return provide(contextProvider.get());
    }

    public static Preferences provide(Context context) {
        return Preconditions.checkNotNullFromProvides(PreferencesProvider.createSharedPreferences(context));
    }
}
