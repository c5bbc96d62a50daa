package app.di;

import af.d_2;
import af.g_2;
import app.deps4.AppDependencies;
import app.filters.FilterStore;
import rh.a_2;

/**
 * FilterStore comes from AppDependencies looked up on every get(); this class keeps no FilterStore
 * between calls.
 */
public final class StateFactory implements d_2<FilterStore> {
    private final a_2<AppDependencies> sessionProvider;

    public StateFactory(a_2<AppDependencies> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FilterStore get() {
        return newInstance(this.sessionProvider.get());
    }

    public static StateFactory create(a_2<AppDependencies> sessionProvider) {
        return new StateFactory(sessionProvider);
    }

    public static FilterStore newInstance(AppDependencies sessionProvider) {
        return g_2.d(SearchModule2.provideSearchFilters(sessionProvider));
    }
}
