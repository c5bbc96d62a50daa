/*
 * Produces SearchVariantDiffMapper objects from one CurrencyTool provider. get() fetches the tool
 * on each call and passes it to newInstance, the single caller of the constructor.
 */
package search.ui.mapper;

import currency.CurrencyTool;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchVariantDiffMapper on every get() over what its providers give.
 */
public final class SearchVariantDiffMapperFactory implements Factory<SearchVariantDiffMapper> {
  private final Provider<? extends CurrencyTool> currencyToolProvider;

  public SearchVariantDiffMapperFactory(Provider<? extends CurrencyTool> currencyToolProvider) {
    this.currencyToolProvider = currencyToolProvider;
  }

  @Override
  public SearchVariantDiffMapper get() {
    // The CurrencyTool comes from the provider anew on every get(), so mappers share one tool only
    // if that provider returns the same object.
    return newInstance(currencyToolProvider.get());
  }

  public static SearchVariantDiffMapperFactory create(Provider<? extends CurrencyTool> currencyToolProvider) {
    return new SearchVariantDiffMapperFactory(currencyToolProvider);
  }

  public static SearchVariantDiffMapper newInstance(CurrencyTool currencyTool) {
    return new SearchVariantDiffMapper(currencyTool);
  }
}
