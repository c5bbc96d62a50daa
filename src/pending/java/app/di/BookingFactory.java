package app.di;

import af.d_2;
import af.g_2;
import app.di6.ServiceLocator;
import app.settings2.DebugConfigRepository;
import debugpanel.DebugPanelApi;
import environment.AppEnvironmentRepository;
import rh.a_2;

/**
 * Builds DebugPanelApi from the debug config, a ServiceLocator and the environment; PaymentFactory
 * supplies the ServiceLocator from overlapping inputs.
 */
public final class BookingFactory implements d_2<DebugPanelApi> {
    private final a_2<DebugConfigRepository> configProvider;
    private final a_2<AppEnvironmentRepository> environmentProvider;
    private final a_2<ServiceLocator> serviceLocatorProvider;

    public BookingFactory(a_2<DebugConfigRepository> configProvider, a_2<ServiceLocator> serviceLocatorProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        this.configProvider = configProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public DebugPanelApi get() {
        return newInstance(this.configProvider.get(), this.serviceLocatorProvider.get(), this.environmentProvider.get());
    }

    public static BookingFactory create(a_2<DebugConfigRepository> configProvider, a_2<ServiceLocator> serviceLocatorProvider, a_2<AppEnvironmentRepository> environmentProvider) {
        return new BookingFactory(configProvider, serviceLocatorProvider, environmentProvider);
    }

    /**
     * Static form for callers that already hold all three values.
     */
    public static DebugPanelApi newInstance(DebugConfigRepository configProvider, ServiceLocator serviceLocatorProvider, AppEnvironmentRepository environmentProvider) {
        return g_2.d(DebugModule.provideDebugPanelBuilder(configProvider, serviceLocatorProvider, environmentProvider));
    }
}
