package app.di;

import dagger.internal.Preconditions;
import launcher.RestartSearchHandler;

public final class StaticServiceFactory {
    /**
     * Takes no inputs; each call asks the module again.
     */
    public static RestartSearchHandler create() {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createRestartSearchFactory());
    }
}
