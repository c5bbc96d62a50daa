/*
 * Gets a PriceMapDataSource for the given SearchComponent from
 * SearchFormModule2.SearchFormProviders.INSTANCE.searchFormEvents, throwing if the result is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.search5.SearchComponent;
import pricemap.data.PriceMapDataSource;

public final class TokenStoreFactory {
    public static PriceMapDataSource create(SearchComponent base) {
        return Preconditions.checkNotNullFromProvides(SearchFormModule2.SearchFormProviders.INSTANCE.searchFormEvents(base));
    }
}
