/*
 * Gets a RoutesSearchStore for the given RoutesSearchComponent from
 * SearchModule.SearchModuleImpl.INSTANCE.provideSearchApi, throwing when that returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import routes.di.RoutesSearchComponent;
import routes.search.RoutesSearchStore;

public final class ScheduleFactory {
    public static RoutesSearchStore create(RoutesSearchComponent base) {
        return Preconditions.checkNotNullFromProvides(SearchModule.SearchModuleImpl.INSTANCE.provideSearchApi(base));
    }
}
