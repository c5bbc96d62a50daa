package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.AppNavigator;
import navigation.back.BackNavigator;

public final class BackNavigatorFactory implements Factory<BackNavigator> {

    /**
     * Callers pass an AppNavigator they already hold, since this class keeps no provider.
     */
    public static BackNavigator provide(AppNavigator appNavigator) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createBackNavigator(appNavigator));
    }
}
