package app.di;

import af.d_2;
import af.g_2;
import android.app.Application;
import deeplinks.OrderLauncher;

public final class OrderLauncherFactory implements d_2<OrderLauncher> {

    /**
     * Requires the Application itself rather than an arbitrary Context.
     */
    public static OrderLauncher provide(Application application) {
        return g_2.d(FlowProviders.createOrderIntentFactory(application));
    }
}
