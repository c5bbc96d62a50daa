package app.di;

import af.d_2;
import af.g_2;
import app.deps4.AppDependencies;
import app.filters.SearchController;
import rh.a_2;

/**
 * SearchController is built from AppDependencies; StateFactory draws FilterStore from the same
 * dependency type.
 */
public final class RouteFactory implements d_2<SearchController> {
    private final a_2<AppDependencies> appDependenciesProvider;

    public RouteFactory(a_2<AppDependencies> appDependenciesProvider) {
        this.appDependenciesProvider = appDependenciesProvider;
    }

    @Override
    public SearchController get() {
        return newInstance(this.appDependenciesProvider.get());
    }

    public static RouteFactory create(a_2<AppDependencies> appDependenciesProvider) {
        return new RouteFactory(appDependenciesProvider);
    }

    public static SearchController newInstance(AppDependencies appDependenciesProvider) {
        return g_2.d(SearchModule2.provideSearchSuggestions(appDependenciesProvider));
    }
}
