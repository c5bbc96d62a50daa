/*
 * Supplies SearchResultsPresenter instances from thirteen providers. The constructor only stores
 * the providers. get() asks each of them once, in constructor order, and hands the values to
 * newInstance, which passes them to the presenter constructor in the same order. Because
 * newInstance is static and takes plain values, a caller that already holds the dependencies can
 * build a presenter with no providers at all. No presenter is kept between calls.
 */
package app.search.presenter;

import app.config5.AppConfigRepo;
import app.filters.SearchController;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.resources3.SearchEventHandler;
import app.search.pricesubs.QueryAvailabilityFunction;
import brand.BrandFlagSource;
import environment.AppEnvironmentRepository;
import search.ui.mapper.SearchResultChangeCounter;
import search.ui.mapper.SearchResultGroupMapper;
import search.ui.mapper.SearchResultItemsBuilder;
import search.ui.mapper.SearchTitleFormatter;
import suggest.GeoSuggests;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchResultsPresenter on every get() over what its providers give.
 */
public final class SearchResultsPresenterFactory implements Factory<SearchResultsPresenter> {
  /**
   * Providers are typed with "? extends", so a provider of any subtype of the dependency can be
   * passed without a cast, and get() still yields a value usable as the declared type.
   */
  private final Provider<? extends SearchController> searchSessionProvider;

  private final Provider<? extends GeoSuggests> geoSuggestsProvider;

  private final Provider<? extends AppConfigRepo> configRepoProvider;

  /**
   * This provider supplies a BrandFlagSource. Its name matches the newInstance parameter, not the
   * type, so look up its binding by BrandFlagSource.
   */
  private final Provider<? extends BrandFlagSource> getRzdTicketBannerEnabledUseCaseProvider;

  /**
   * Two distinct locale dependencies sit side by side: this one is a LocalizationSettingSupplier
   * and the next is a LocaleSettingSupplier. They fill adjacent argument positions, so keep the
   * pair in the same order when editing.
   */
  private final Provider<? extends LocalizationSettingSupplier> getLocalizationChangedStateUseCaseProvider;

  private final Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider;

  private final Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  /**
   * Supplies a QueryAvailabilityFunction, passed as the eighth argument. As with the other fields,
   * its name follows the newInstance parameter rather than the provided type.
   */
  private final Provider<? extends QueryAvailabilityFunction> checkPriceSubsStatusUseCaseProvider;

  private final Provider<? extends SearchEventHandler> analyticsAggregatorProvider;

  /**
   * The last four providers supply the change counter, title formatter, item builder and group
   * mapper. They are always passed last, in this order.
   */
  private final Provider<? extends SearchResultChangeCounter> reduceFilterChangesCountMapperProvider;

  private final Provider<? extends SearchTitleFormatter> searchBarDataUiMapperProvider;

  private final Provider<? extends SearchResultItemsBuilder> searchResultsListMapperProvider;

  private final Provider<? extends SearchResultGroupMapper> directFlightUiDataMapperProvider;

  /**
   * Only assigns the fields. No provider is called or checked for null here, so a null provider
   * surfaces as an exception from get().
   */
  public SearchResultsPresenterFactory(Provider<? extends SearchController> searchSessionProvider, Provider<? extends GeoSuggests> geoSuggestsProvider, Provider<? extends AppConfigRepo> configRepoProvider, Provider<? extends BrandFlagSource> getRzdTicketBannerEnabledUseCaseProvider, Provider<? extends LocalizationSettingSupplier> getLocalizationChangedStateUseCaseProvider, Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider, Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<? extends QueryAvailabilityFunction> checkPriceSubsStatusUseCaseProvider, Provider<? extends SearchEventHandler> analyticsAggregatorProvider, Provider<? extends SearchResultChangeCounter> reduceFilterChangesCountMapperProvider, Provider<? extends SearchTitleFormatter> searchBarDataUiMapperProvider, Provider<? extends SearchResultItemsBuilder> searchResultsListMapperProvider, Provider<? extends SearchResultGroupMapper> directFlightUiDataMapperProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.geoSuggestsProvider = geoSuggestsProvider;
    this.configRepoProvider = configRepoProvider;
    this.getRzdTicketBannerEnabledUseCaseProvider = getRzdTicketBannerEnabledUseCaseProvider;
    this.getLocalizationChangedStateUseCaseProvider = getLocalizationChangedStateUseCaseProvider;
    this.getLocalizationStateUseCaseProvider = getLocalizationStateUseCaseProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.checkPriceSubsStatusUseCaseProvider = checkPriceSubsStatusUseCaseProvider;
    this.analyticsAggregatorProvider = analyticsAggregatorProvider;
    this.reduceFilterChangesCountMapperProvider = reduceFilterChangesCountMapperProvider;
    this.searchBarDataUiMapperProvider = searchBarDataUiMapperProvider;
    this.searchResultsListMapperProvider = searchResultsListMapperProvider;
    this.directFlightUiDataMapperProvider = directFlightUiDataMapperProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    // Every provider is called on every get(), left to right; if one throws, the presenter is not
    // built and the later providers are not asked. Delegating to newInstance keeps the constructor
    // argument order written in a single place.
    return newInstance(searchSessionProvider.get(), geoSuggestsProvider.get(), configRepoProvider.get(), getRzdTicketBannerEnabledUseCaseProvider.get(), getLocalizationChangedStateUseCaseProvider.get(), getLocalizationStateUseCaseProvider.get(), appEnvironmentRepositoryProvider.get(), checkPriceSubsStatusUseCaseProvider.get(), analyticsAggregatorProvider.get(), reduceFilterChangesCountMapperProvider.get(), searchBarDataUiMapperProvider.get(), searchResultsListMapperProvider.get(), directFlightUiDataMapperProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static method. No provider is asked at this
   * point.
   */
  public static SearchResultsPresenterFactory create(Provider<? extends SearchController> searchSessionProvider, Provider<? extends GeoSuggests> geoSuggestsProvider, Provider<? extends AppConfigRepo> configRepoProvider, Provider<? extends BrandFlagSource> getRzdTicketBannerEnabledUseCaseProvider, Provider<? extends LocalizationSettingSupplier> getLocalizationChangedStateUseCaseProvider, Provider<? extends LocaleSettingSupplier> getLocalizationStateUseCaseProvider, Provider<? extends AppEnvironmentRepository> appEnvironmentRepositoryProvider, Provider<? extends QueryAvailabilityFunction> checkPriceSubsStatusUseCaseProvider, Provider<? extends SearchEventHandler> analyticsAggregatorProvider, Provider<? extends SearchResultChangeCounter> reduceFilterChangesCountMapperProvider, Provider<? extends SearchTitleFormatter> searchBarDataUiMapperProvider, Provider<? extends SearchResultItemsBuilder> searchResultsListMapperProvider, Provider<? extends SearchResultGroupMapper> directFlightUiDataMapperProvider) {
    return new SearchResultsPresenterFactory(searchSessionProvider, geoSuggestsProvider, configRepoProvider, getRzdTicketBannerEnabledUseCaseProvider, getLocalizationChangedStateUseCaseProvider, getLocalizationStateUseCaseProvider, appEnvironmentRepositoryProvider, checkPriceSubsStatusUseCaseProvider, analyticsAggregatorProvider, reduceFilterChangesCountMapperProvider, searchBarDataUiMapperProvider, searchResultsListMapperProvider, directFlightUiDataMapperProvider);
  }

  /**
   * Takes already resolved values instead of providers, so a presenter can be built outside the
   * graph. The thirteen arguments must be given in the constructor's order.
   */
  public static SearchResultsPresenter newInstance(SearchController searchSession, GeoSuggests geoSuggests, AppConfigRepo configRepo, BrandFlagSource getRzdTicketBannerEnabledUseCase, LocalizationSettingSupplier getLocalizationChangedStateUseCase, LocaleSettingSupplier getLocalizationStateUseCase, AppEnvironmentRepository appEnvironmentRepository, QueryAvailabilityFunction checkPriceSubsStatusUseCase, SearchEventHandler analyticsAggregator, SearchResultChangeCounter reduceFilterChangesCountMapper, SearchTitleFormatter searchBarDataUiMapper, SearchResultItemsBuilder searchResultsListMapper, SearchResultGroupMapper directFlightUiDataMapper) {
    return new SearchResultsPresenter(searchSession, geoSuggests, configRepo, getRzdTicketBannerEnabledUseCase, getLocalizationChangedStateUseCase, getLocalizationStateUseCase, appEnvironmentRepository, checkPriceSubsStatusUseCase, analyticsAggregator, reduceFilterChangesCountMapper, searchBarDataUiMapper, searchResultsListMapper, directFlightUiDataMapper);
  }
}
