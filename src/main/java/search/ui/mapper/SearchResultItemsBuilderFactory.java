/*
 * Produces SearchResultItemsBuilder objects from five providers: currency tool, variant diff
 * mapper, carrier segment mapper, trip UI data mapper and itinerary promo finder. get() reads
 * every provider on each call and forwards the five values to newInstance, the only caller of the
 * constructor. create() wraps this factory's constructor. Three of the inputs are types that
 * sibling factories in this package can build: SearchVariantDiffMapperFactory,
 * CarrierSegmentMapperFactory and SearchMapperModule_Companion_RequirementsResolverFactory.
 */
package search.ui.mapper;

import app.itinerary.ItineraryPromoFinder;
import currency.CurrencyTool;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchResultItemsBuilder on every get() over what its providers give.
 */
public final class SearchResultItemsBuilderFactory implements Factory<SearchResultItemsBuilder> {
  private final Provider<? extends CurrencyTool> currencyToolProvider;

  /**
   * Second constructor argument: a SearchVariantDiffMapper, which SearchVariantDiffMapperFactory
   * builds from a CurrencyTool.
   */
  private final Provider<? extends SearchVariantDiffMapper> baggageUiDataMapperProvider;

  private final Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider;

  /**
   * Fourth constructor argument: a TripUiDataMapper of the kind
   * SearchMapperModule_Companion_RequirementsResolverFactory returns.
   */
  private final Provider<? extends TripUiDataMapper> tripUiDataMapperProvider;

  private final Provider<? extends ItineraryPromoFinder> findPromoSearchVariantUseCaseProvider;

  public SearchResultItemsBuilderFactory(Provider<? extends CurrencyTool> currencyToolProvider, Provider<? extends SearchVariantDiffMapper> baggageUiDataMapperProvider, Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider, Provider<? extends TripUiDataMapper> tripUiDataMapperProvider, Provider<? extends ItineraryPromoFinder> findPromoSearchVariantUseCaseProvider) {
    this.currencyToolProvider = currencyToolProvider;
    this.baggageUiDataMapperProvider = baggageUiDataMapperProvider;
    this.logoUiDataMapperProvider = logoUiDataMapperProvider;
    this.tripUiDataMapperProvider = tripUiDataMapperProvider;
    this.findPromoSearchVariantUseCaseProvider = findPromoSearchVariantUseCaseProvider;
  }

  @Override
  public SearchResultItemsBuilder get() {
    // The order must stay currency tool, diff mapper, carrier mapper, trip mapper, promo finder.
    // The five parameter types all differ, so the compiler rejects any reordering.
    return newInstance(currencyToolProvider.get(), baggageUiDataMapperProvider.get(), logoUiDataMapperProvider.get(), tripUiDataMapperProvider.get(), findPromoSearchVariantUseCaseProvider.get());
  }

  public static SearchResultItemsBuilderFactory create(Provider<? extends CurrencyTool> currencyToolProvider, Provider<? extends SearchVariantDiffMapper> baggageUiDataMapperProvider, Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider, Provider<? extends TripUiDataMapper> tripUiDataMapperProvider, Provider<? extends ItineraryPromoFinder> findPromoSearchVariantUseCaseProvider) {
    return new SearchResultItemsBuilderFactory(currencyToolProvider, baggageUiDataMapperProvider, logoUiDataMapperProvider, tripUiDataMapperProvider, findPromoSearchVariantUseCaseProvider);
  }

  public static SearchResultItemsBuilder newInstance(CurrencyTool currencyTool, SearchVariantDiffMapper baggageUiDataMapper, CarrierSegmentMapper logoUiDataMapper, TripUiDataMapper tripUiDataMapper, ItineraryPromoFinder findPromoSearchVariantUseCase) {
    return new SearchResultItemsBuilder(currencyTool, baggageUiDataMapper, logoUiDataMapper, tripUiDataMapper, findPromoSearchVariantUseCase);
  }
}
