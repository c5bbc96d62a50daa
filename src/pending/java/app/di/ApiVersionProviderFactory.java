package app.di;

import af.d_2;
import af.g_2;
import api.version.ApiVersionProvider;
import app.config5.AppConfigRepo;

public final class ApiVersionProviderFactory implements d_2<ApiVersionProvider> {

    /**
     * Derives the ApiVersionProvider from the app config repository alone.
     */
    public static ApiVersionProvider provide(AppConfigRepo appConfigRepo) {
        return g_2.d(FlowProviders.createApiVersionProvider(appConfigRepo));
    }
}
