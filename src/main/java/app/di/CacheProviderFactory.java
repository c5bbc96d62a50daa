/*
 * Dagger factory that yields a PushTokenSource built by CoreProviders.createContextStore from an
 * Android Context. The Context is resolved from its Provider only inside get(), and each get()
 * calls the module method again, so the factory itself keeps no built instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import notification.push.PushTokenSource;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<PushTokenSource> {

    private final Provider<Context> contextProvider;

    public CacheProviderFactory(Provider<Context> context) {
        contextProvider = context;
    }

    public static CacheProviderFactory create(Provider<Context> context) {
        return new CacheProviderFactory(context);
    }

    @Override
    public PushTokenSource get() {
        return provide(contextProvider.get());
    }

    public static PushTokenSource provide(Context context) {
        return Preconditions.checkNotNullFromProvides(CoreProviders.createContextStore(context));
    }
}
