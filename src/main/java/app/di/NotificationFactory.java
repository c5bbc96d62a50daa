/*
 * Builds a SuggestsDependencies object from a Context and an ApplicationInfo2 through
 * DatabaseModule.provideAppInfoProvider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.main.ApplicationInfo2;
import javax.inject.Provider;
import suggests.SuggestsDependencies;

public final class NotificationFactory implements Factory<SuggestsDependencies> {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field supplies the ApplicationInfo2, which is passed second.
     */
    private final Provider<ApplicationInfo2> prefsProvider;

    public NotificationFactory(Provider<Context> contextProvider, Provider<ApplicationInfo2> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public SuggestsDependencies get() {
        // Both providers are read on every call, Context first, and no value is cached between
        // calls.
        return newInstance(this.contextProvider.get(), this.prefsProvider.get());
    }

    public static NotificationFactory create(Provider<Context> contextProvider, Provider<ApplicationInfo2> prefsProvider) {
        return new NotificationFactory(contextProvider, prefsProvider);
    }

    public static SuggestsDependencies newInstance(Context contextProvider, ApplicationInfo2 prefsProvider) {
        // A null result from the module fails with an exception rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppInfoProvider(contextProvider, prefsProvider));
    }
}
