/*
 * Produces SearchResultGroupMapper objects from three providers: app configuration, carrier
 * segment mapper and currency tool. get() reads each provider once per call and passes the values,
 * in that order, to newInstance, which calls the constructor. create() wraps this factory's
 * constructor.
 */
package search.ui.mapper;

import app.config5.AppConfigRepo;
import currency.CurrencyTool;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchResultGroupMapper on every get() over what its providers give.
 */
public final class SearchResultGroupMapperFactory implements Factory<SearchResultGroupMapper> {
  private final Provider<? extends AppConfigRepo> appConfigurationRepoProvider;

  /**
   * Supplies the CarrierSegmentMapper that is passed second to the constructor.
   * CarrierSegmentMapperFactory in this package builds that type.
   */
  private final Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider;

  private final Provider<? extends CurrencyTool> currencyToolProvider;

  public SearchResultGroupMapperFactory(Provider<? extends AppConfigRepo> appConfigurationRepoProvider, Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider, Provider<? extends CurrencyTool> currencyToolProvider) {
    this.appConfigurationRepoProvider = appConfigurationRepoProvider;
    this.logoUiDataMapperProvider = logoUiDataMapperProvider;
    this.currencyToolProvider = currencyToolProvider;
  }

  @Override
  public SearchResultGroupMapper get() {
    // The three argument types all differ, so the compiler rejects any accidental reordering of
    // these calls.
    return newInstance(appConfigurationRepoProvider.get(), logoUiDataMapperProvider.get(), currencyToolProvider.get());
  }

  public static SearchResultGroupMapperFactory create(Provider<? extends AppConfigRepo> appConfigurationRepoProvider, Provider<? extends CarrierSegmentMapper> logoUiDataMapperProvider, Provider<? extends CurrencyTool> currencyToolProvider) {
    return new SearchResultGroupMapperFactory(appConfigurationRepoProvider, logoUiDataMapperProvider, currencyToolProvider);
  }

  public static SearchResultGroupMapper newInstance(AppConfigRepo appConfigurationRepo, CarrierSegmentMapper logoUiDataMapper, CurrencyTool currencyTool) {
    return new SearchResultGroupMapper(appConfigurationRepo, logoUiDataMapper, currencyTool);
  }
}
