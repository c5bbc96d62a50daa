/*
 * Asks SearchFormModule2.SearchFormProviders.INSTANCE.searchFormValidator for a PriceMapRepository
 * built from the given SearchComponent, failing if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.search5.SearchComponent;
import pricemap.domain.PriceMapRepository;

public final class CacheFactory {
    public static PriceMapRepository create(SearchComponent base) {
        return Preconditions.checkNotNullFromProvides(SearchFormModule2.SearchFormProviders.INSTANCE.searchFormValidator(base));
    }
}
