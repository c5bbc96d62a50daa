package app.di;

import currency.CurrencySource;
import currency.PriceFormatSettings;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.locale.LocaleSettingSupplier;
import currency.CurrencyTool;
import dagger.internal.Preconditions;

/**
 * Builds the CurrencyTool price formatter from locale settings, the currency source and the
 * price-format settings.
 */
public final class PaymentFactory2 implements Factory<CurrencyTool> {
  private final Provider<LocaleSettingSupplier> primaryProvider;

  private final Provider<CurrencySource> secondaryProvider;

  private final Provider<PriceFormatSettings> tertiaryProvider;

  public PaymentFactory2(Provider<LocaleSettingSupplier> primaryProvider,
      Provider<CurrencySource> secondaryProvider,
      Provider<PriceFormatSettings> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public CurrencyTool get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static PaymentFactory2 create(Provider<LocaleSettingSupplier> primaryProvider,
      Provider<CurrencySource> secondaryProvider,
      Provider<PriceFormatSettings> tertiaryProvider) {
    return new PaymentFactory2(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  /**
   * The three arguments have distinct types, so reordering them fails to compile. get() resolves
   * them in this order on every call and caches nothing.
   */
  public static CurrencyTool provide(LocaleSettingSupplier primary, CurrencySource secondary,
      PriceFormatSettings tertiary) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideLocalizedPriceFormatter(primary, secondary, tertiary));
  }
}
