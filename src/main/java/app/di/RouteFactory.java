/*
 * Yields a SearchController from an AppDependencies object via
 * SearchModule2.provideSearchSuggestions. SessionServiceFactory in this package is one producer of
 * AppDependencies.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.deps4.AppDependencies;
import app.filters.SearchController;
import javax.inject.Provider;

public final class RouteFactory implements Factory<SearchController> {
    private final Provider<AppDependencies> appDependenciesProvider;

    public RouteFactory(Provider<AppDependencies> appDependenciesProvider) {
        this.appDependenciesProvider = appDependenciesProvider;
    }

    @Override
    public SearchController get() {
        // Resolves AppDependencies anew on each call without caching, so repeated calls may reach
        // the module repeatedly.
        return newInstance(this.appDependenciesProvider.get());
    }

    public static RouteFactory create(Provider<AppDependencies> appDependenciesProvider) {
        return new RouteFactory(appDependenciesProvider);
    }

    public static SearchController newInstance(AppDependencies appDependenciesProvider) {
        // A null from the module is rejected with an exception instead of being handed to the
        // caller.
        return Preconditions.checkNotNullFromProvides(SearchModule2.provideSearchSuggestions(appDependenciesProvider));
    }
}
