package app.di;

import af.d_2;
import af.g_2;
import app.di6.ServiceLocator;
import app.settings2.ConfigStateStore;
import app.settings2.DebugConfigRepository;
import environment.AppEnvironmentRepository;
import host.HostKeeper;
import rh.a_2;

/**
 * Creates a ServiceLocator from four configuration dependencies; every get() resolves all four
 * again and keeps nothing.
 */
public final class PaymentFactory implements d_2<ServiceLocator> {
    private final a_2<ConfigStateStore> configStateStoreProvider;
    private final a_2<DebugConfigRepository> debugConfigRepositoryProvider;
    private final a_2<AppEnvironmentRepository> environmentRepositoryProvider;
    private final a_2<HostKeeper> hostKeeperProvider;

    /**
     * HostKeeper comes third here although its field is declared last; every method follows this
     * constructor order.
     */
    public PaymentFactory(a_2<ConfigStateStore> configStateStoreProvider, a_2<DebugConfigRepository> debugConfigRepositoryProvider, a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentRepositoryProvider) {
        this.configStateStoreProvider = configStateStoreProvider;
        this.debugConfigRepositoryProvider = debugConfigRepositoryProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
    }

    @Override
    public ServiceLocator get() {
        return newInstance(this.configStateStoreProvider.get(), this.debugConfigRepositoryProvider.get(), this.hostKeeperProvider.get(), this.environmentRepositoryProvider.get());
    }

    public static PaymentFactory create(a_2<ConfigStateStore> configStateStoreProvider, a_2<DebugConfigRepository> debugConfigRepositoryProvider, a_2<HostKeeper> hostKeeperProvider, a_2<AppEnvironmentRepository> environmentRepositoryProvider) {
        return new PaymentFactory(configStateStoreProvider, debugConfigRepositoryProvider, hostKeeperProvider, environmentRepositoryProvider);
    }

    /**
     * Static form for callers that already hold all four values.
     */
    public static ServiceLocator newInstance(ConfigStateStore configStateStoreProvider, DebugConfigRepository debugConfigRepositoryProvider, HostKeeper hostKeeperProvider, AppEnvironmentRepository environmentRepositoryProvider) {
        return g_2.d(DebugModule.createDebugPanelComponent(configStateStoreProvider, debugConfigRepositoryProvider, hostKeeperProvider, environmentRepositoryProvider));
    }
}
