package app.di;

import af.g_2;
import routes.di.RoutesSearchComponent;
import routes.search.RoutesSearchStore;

public final class ScheduleFactory {
    /**
     * Goes through the module's shared instance field, not a static method.
     */
    public static RoutesSearchStore create(RoutesSearchComponent base) {
        return g_2.d(SearchModule.instance.provideRoutesSearchStore(base));
    }
}
