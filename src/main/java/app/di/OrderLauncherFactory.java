/*
 * Static-only helper that builds an OrderLauncher from the Application through FlowProviders,
 * throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.app.Application;
import launchers.OrderLauncher;

public final class OrderLauncherFactory {

    public static OrderLauncher provide(Application application) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createOrderIntentFactory(application));
    }
}
