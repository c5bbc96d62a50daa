/*
 * Supplies DebugPanelApi instances by pulling a DebugConfigRepository, a ServiceLocator and an
 * AppEnvironmentRepository from their providers and handing them to
 * DebugModule.provideDebugPanelBuilder. get() reads all three providers on every call and keeps no
 * result, so any caching lies with the providers or the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di6.ServiceLocator;
import app.settings2.DebugConfigRepository;
import debugpanel.DebugPanelApi;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;

public final class BookingFactory implements Factory<DebugPanelApi> {
    private final Provider<DebugConfigRepository> configProvider;
    private final Provider<AppEnvironmentRepository> environmentProvider;
    private final Provider<ServiceLocator> serviceLocatorProvider;

    public BookingFactory(Provider<DebugConfigRepository> configProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        this.configProvider = configProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public DebugPanelApi get() {
        // Arguments go in constructor order: config, then service locator, then environment. This
        // differs from the field order, and newInstance must receive them in this same sequence.
        return newInstance(this.configProvider.get(), this.serviceLocatorProvider.get(), this.environmentProvider.get());
    }

    public static BookingFactory create(Provider<DebugConfigRepository> configProvider, Provider<ServiceLocator> serviceLocatorProvider, Provider<AppEnvironmentRepository> environmentProvider) {
        return new BookingFactory(configProvider, serviceLocatorProvider, environmentProvider);
    }

    public static DebugPanelApi newInstance(DebugConfigRepository configProvider, ServiceLocator serviceLocatorProvider, AppEnvironmentRepository environmentProvider) {
        // A null return from the module method raises an exception here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(DebugModule.provideDebugPanelBuilder(configProvider, serviceLocatorProvider, environmentProvider));
    }
}
