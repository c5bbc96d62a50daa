/*
 * Static-only helper that builds an ApiVersionProvider from an AppConfigRepo through FlowProviders
 * and rejects a null result with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import api.version.ApiVersionProvider;
import app.config5.AppConfigRepo;

public final class ApiVersionProviderFactory {

    public static ApiVersionProvider provide(AppConfigRepo appConfigRepo) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createApiVersionProvider(appConfigRepo));
    }
}
