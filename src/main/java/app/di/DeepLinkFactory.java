/*
 * Gets a SearchFormRouter for the given SearchComponent from
 * SearchFormModule2.SearchFormProviders.INSTANCE.searchFormRouter, throwing if the result is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.search5.SearchComponent;
import app.search.router.SearchFormRouter;

public final class DeepLinkFactory {
    public static SearchFormRouter create(SearchComponent base) {
        return Preconditions.checkNotNullFromProvides(SearchFormModule2.SearchFormProviders.INSTANCE.searchFormRouter(base));
    }
}
