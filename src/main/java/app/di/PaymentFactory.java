/*
 * Creates a ServiceLocator by passing four collaborators to DebugModule.createDebugPanelComponent:
 * a ConfigStateStore, a DebugConfigRepository, a HostKeeper and an AppEnvironmentRepository. get()
 * resolves the four providers per call in constructor order and forwards the values to
 * newInstance, which refuses a null result. BookingFactory in this package takes a ServiceLocator
 * as one of its inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di6.ServiceLocator;
import app.settings2.ConfigStateStore;
import app.settings2.DebugConfigRepository;
import environment.AppEnvironmentRepository;
import hosts.HostKeeper;
import javax.inject.Provider;

public final class PaymentFactory implements Factory<ServiceLocator> {
    private final Provider<ConfigStateStore> configStateStoreProvider;
    private final Provider<DebugConfigRepository> debugConfigRepositoryProvider;
    private final Provider<AppEnvironmentRepository> environmentRepositoryProvider;
    private final Provider<HostKeeper> hostKeeperProvider;

    /**
     * HostKeeper is the third parameter and AppEnvironmentRepository the fourth, which is not the
     * order the fields are declared in; get() keeps the parameter order.
     */
    public PaymentFactory(Provider<ConfigStateStore> configStateStoreProvider, Provider<DebugConfigRepository> debugConfigRepositoryProvider, Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentRepositoryProvider) {
        this.configStateStoreProvider = configStateStoreProvider;
        this.debugConfigRepositoryProvider = debugConfigRepositoryProvider;
        this.hostKeeperProvider = hostKeeperProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
    }

    @Override
    public ServiceLocator get() {
        return newInstance(this.configStateStoreProvider.get(), this.debugConfigRepositoryProvider.get(), this.hostKeeperProvider.get(), this.environmentRepositoryProvider.get());
    }

    public static PaymentFactory create(Provider<ConfigStateStore> configStateStoreProvider, Provider<DebugConfigRepository> debugConfigRepositoryProvider, Provider<HostKeeper> hostKeeperProvider, Provider<AppEnvironmentRepository> environmentRepositoryProvider) {
        return new PaymentFactory(configStateStoreProvider, debugConfigRepositoryProvider, hostKeeperProvider, environmentRepositoryProvider);
    }

    public static ServiceLocator newInstance(ConfigStateStore configStateStoreProvider, DebugConfigRepository debugConfigRepositoryProvider, HostKeeper hostKeeperProvider, AppEnvironmentRepository environmentRepositoryProvider) {
        // The four values go to the module in the same order. A null result raises an exception
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(DebugModule.createDebugPanelComponent(configStateStoreProvider, debugConfigRepositoryProvider, hostKeeperProvider, environmentRepositoryProvider));
    }
}
