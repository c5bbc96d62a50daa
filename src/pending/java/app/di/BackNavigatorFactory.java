package app.di;

import af.d_2;
import af.g_2;
import app.navigation.AppNavigator;
import navigation.back.BackNavigator;

public final class BackNavigatorFactory implements d_2<BackNavigator> {

    /**
     * Callers pass an AppNavigator they already hold, since this class keeps no provider.
     */
    public static BackNavigator provide(AppNavigator appNavigator) {
        return g_2.d(FlowProviders.createBackNavigator(appNavigator));
    }
}
