package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.main.ApplicationInfo2;
import rh.a_2;
import suggests.SuggestsDependencies;

/**
 * SuggestsDependencies is built from a Context and ApplicationInfo2; both are resolved again on
 * every get(), Context first.
 */
public final class NotificationFactory implements d_2<SuggestsDependencies> {
    private final a_2<Context> contextProvider;
    private final a_2<ApplicationInfo2> prefsProvider;

    public NotificationFactory(a_2<Context> contextProvider, a_2<ApplicationInfo2> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public SuggestsDependencies get() {
        return newInstance(this.contextProvider.get(), this.prefsProvider.get());
    }

    public static NotificationFactory create(a_2<Context> contextProvider, a_2<ApplicationInfo2> prefsProvider) {
        return new NotificationFactory(contextProvider, prefsProvider);
    }

    public static SuggestsDependencies newInstance(Context contextProvider, ApplicationInfo2 prefsProvider) {
        return g_2.d(DatabaseModule.provideAppInfoProvider(contextProvider, prefsProvider));
    }
}
