package app.di;

import android.app.Application;
import af.g_2;
import launcher.StandalonePdfRendererLauncher;

public final class ApplicationServiceFactory {
    /**
     * There is no instance form; each call passes application straight to the module.
     */
    public static StandalonePdfRendererLauncher create(Application application) {
        return g_2.d(FlowProviders.createNavIntentFactory(application));
    }
}
