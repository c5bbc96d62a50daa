/*
 * Yields a FilterStore from an AppDependencies object via SearchModule2.provideSearchFilters.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.deps4.AppDependencies;
import app.filters.FilterStore;
import javax.inject.Provider;

public final class StateFactory implements Factory<FilterStore> {
    /**
     * Despite its name, this field supplies the AppDependencies.
     */
    private final Provider<AppDependencies> sessionProvider;

    public StateFactory(Provider<AppDependencies> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FilterStore get() {
        // Resolves the dependency anew on each call, with no caching.
        return newInstance(this.sessionProvider.get());
    }

    public static StateFactory create(Provider<AppDependencies> sessionProvider) {
        return new StateFactory(sessionProvider);
    }

    public static FilterStore newInstance(AppDependencies sessionProvider) {
        // A null from the module becomes an exception rather than a return value.
        return Preconditions.checkNotNullFromProvides(SearchModule2.provideSearchFilters(sessionProvider));
    }
}
