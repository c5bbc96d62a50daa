/*
 * Obtains a RestartSearchLauncher from FlowProviders.createRestartSearchFactory with no inputs,
 * rejecting a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import launchers.RestartSearchLauncher;

public final class StaticServiceFactory {
    public static RestartSearchLauncher create() {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createRestartSearchFactory());
    }
}
