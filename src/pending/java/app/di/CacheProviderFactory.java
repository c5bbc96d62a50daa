package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import notification.push.PushTokenSource;
import rh.a_2;

/**
 * Supplies PushTokenSource through CoreProviders.createContextStore. The Context is obtained from
 * the stored provider each time get() runs.
 */
public final class CacheProviderFactory implements d_2<PushTokenSource> {

    private final a_2<Context> contextProvider;

    public CacheProviderFactory(a_2<Context> context) {
        contextProvider = context;
    }

    public static CacheProviderFactory create(a_2<Context> context) {
        return new CacheProviderFactory(context);
    }

    @Override
    public PushTokenSource get() {
        return provide(contextProvider.get());
    }

    public static PushTokenSource provide(Context context) {
        return g_2.d(CoreProviders.createContextStore(context));
    }
}
