package app.di;

import af.g_2;
import launcher.RestartSearchHandler;

public final class StaticServiceFactory {
    /**
     * Takes no inputs; each call asks the module again.
     */
    public static RestartSearchHandler create() {
        return g_2.d(FlowProviders.createRestartSearchFactory());
    }
}
