/*
 * Follows Dagger's generated factory shape: create() only stores the two providers, and nothing is
 * resolved until get(). Each get() pulls a formatter and currency tool from the providers and
 * builds a new mapper, so no mapper is cached here.
 */
package chart.mapper;

import app.filters.DateFormatter;
import currency.CurrencyTool;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates the price chart's date cell mapper from the date formatter and the currency tool.
 */
public final class ChartDateUiStateMapperFactory implements Factory<ChartDateUiStateMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyTool> currencyToolProvider;

  public ChartDateUiStateMapperFactory(Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyTool> currencyToolProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyToolProvider = currencyToolProvider;
  }

  @Override
  public ChartDateUiStateMapper get() {
    return newInstance(dateFormatterProvider.get(), currencyToolProvider.get());
  }

  public static ChartDateUiStateMapperFactory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyTool> currencyToolProvider) {
    return new ChartDateUiStateMapperFactory(dateFormatterProvider, currencyToolProvider);
  }

  /**
   * Builds the mapper straight from values already in hand, without providers; get() goes through
   * it.
   */
  public static ChartDateUiStateMapper newInstance(DateFormatter dateFormatter,
      CurrencyTool currencyTool) {
    return new ChartDateUiStateMapper(dateFormatter, currencyTool);
  }
}
