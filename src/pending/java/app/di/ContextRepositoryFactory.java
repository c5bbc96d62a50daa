package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.settings2.DebugConfigRepository;
import environment.AppEnvironmentRepository;
import rh.a_2;

/**
 * Builds DebugConfigRepository from a Context and the environment repository; nothing is cached,
 * so each get() repeats both lookups, Context first.
 */
public final class ContextRepositoryFactory implements d_2<DebugConfigRepository> {
    private final a_2<AppEnvironmentRepository> clockProvider;
    private final a_2<Context> contextProvider;

    public ContextRepositoryFactory(a_2<Context> contextProvider, a_2<AppEnvironmentRepository> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DebugConfigRepository get() {
        return newInstance(this.contextProvider.get(), this.clockProvider.get());
    }

    public static ContextRepositoryFactory create(a_2<Context> contextProvider, a_2<AppEnvironmentRepository> clockProvider) {
        return new ContextRepositoryFactory(contextProvider, clockProvider);
    }

    public static DebugConfigRepository newInstance(Context contextProvider, AppEnvironmentRepository clockProvider) {
        return g_2.d(DebugModule.provideDebugConfigRepo(contextProvider, clockProvider));
    }
}
