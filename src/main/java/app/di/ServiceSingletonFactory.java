package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import connectivity.ConnectivityMonitor;

public final class ServiceSingletonFactory implements Factory<ConnectivityMonitor> {

    /**
     * The holder class is initialised on the first create(), so INSTANCE is built lazily and once
     * by the JVM.
     */
    private static final class SingletonHolder {
        private static final ServiceSingletonFactory INSTANCE = new ServiceSingletonFactory();

        static ServiceSingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Only the factory is shared; each get() runs the module method again.
     */
    @Override
    public ConnectivityMonitor get() {
        return newInstance();
    }

    public static ServiceSingletonFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ConnectivityMonitor newInstance() {
        return Preconditions.checkNotNullFromProvides(ConfigModule2.getConnectivityMonitor());
    }
}
