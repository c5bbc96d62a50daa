/*
 * Creates a DebugConfigRepository from a Context and an AppEnvironmentRepository through
 * DebugModule.provideDebugConfigRepo. On each call, get() fetches the Context first and the
 * environment second, then delegates to newInstance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.settings2.DebugConfigRepository;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<DebugConfigRepository> {
    /**
     * Despite its name, this provider supplies the AppEnvironmentRepository.
     */
    private final Provider<AppEnvironmentRepository> clockProvider;
    private final Provider<Context> contextProvider;

    public ContextRepositoryFactory(Provider<Context> contextProvider, Provider<AppEnvironmentRepository> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DebugConfigRepository get() {
        return newInstance(this.contextProvider.get(), this.clockProvider.get());
    }

    public static ContextRepositoryFactory create(Provider<Context> contextProvider, Provider<AppEnvironmentRepository> clockProvider) {
        return new ContextRepositoryFactory(contextProvider, clockProvider);
    }

    public static DebugConfigRepository newInstance(Context contextProvider, AppEnvironmentRepository clockProvider) {
        // The module result is checked, so a null value fails with an exception instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(DebugModule.provideDebugConfigRepo(contextProvider, clockProvider));
    }
}
