/*
 * Obtains a StandalonePdfRendererLauncher from FlowProviders.createNavIntentFactory for the given
 * Application, rejecting a null result with an exception.
 */
package app.di;

import android.app.Application;
import dagger.internal.Preconditions;
import pdf.StandalonePdfRendererLauncher;

public final class ApplicationServiceFactory {
    public static StandalonePdfRendererLauncher create(Application application) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createNavIntentFactory(application));
    }
}
