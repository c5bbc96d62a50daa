package app.di;

import af.g_2;
import app.search5.SearchComponent;
import pricemap.data.PriceMapDataSource;

public final class TokenStoreFactory {
    /**
     * Goes through the module's providers object, not a static method.
     */
    public static PriceMapDataSource create(SearchComponent base) {
        return g_2.d(SearchFormModule2.providers.providePriceMapDataSource(base));
    }
}
