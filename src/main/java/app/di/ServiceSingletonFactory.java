/*
 * Creates a ConnectivityMonitor from a Context through ConfigModule2.getConnectivityMonitor,
 * fetching the Context on each get().
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import connectivity.ConnectivityMonitor;
import javax.inject.Provider;

public final class ServiceSingletonFactory implements Factory<ConnectivityMonitor> {
    private final Provider<Context> contextProvider;

    public ServiceSingletonFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        // Nothing is cached here, so whether the monitor is shared depends on the provider and the
        // module.
        return newInstance(contextProvider.get());
    }

    public static ServiceSingletonFactory create(Provider<Context> contextProvider) {
        return new ServiceSingletonFactory(contextProvider);
    }

    public static ConnectivityMonitor newInstance(Context context) {
        // A null monitor from the module becomes an exception.
        return Preconditions.checkNotNullFromProvides(ConfigModule2.getConnectivityMonitor(context));
    }
}
