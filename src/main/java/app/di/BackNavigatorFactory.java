/*
 * Static-only helper that builds a BackNavigator from an AppNavigator through FlowProviders,
 * throwing NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.AppNavigator;
import backnavigation.BackNavigator;

public final class BackNavigatorFactory {

    public static BackNavigator provide(AppNavigator appNavigator) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createBackNavigator(appNavigator));
    }
}
