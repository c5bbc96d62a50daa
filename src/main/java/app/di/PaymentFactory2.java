/*
 * Builds a CurrencyTool from a LocaleSettingSupplier, an IsNeedCentUseCase and a
 * GetCurrencySignByCodeUseCase through DomainModule.provideLocalizedPriceFormatter. The three
 * inputs are resolved in that order on each get() call and passed positionally to the static
 * provide. ProfileFactory derives the LocaleSettingSupplier type from a ContextProvider, so when
 * that binding is used, this tool's locale input comes from the localization chain.
 */
package app.di;

import app.currency.IsNeedCentUseCase;
import app.currency.GetCurrencySignByCodeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.locale.LocaleSettingSupplier;
import currency.CurrencyTool;
import dagger.internal.Preconditions;

public final class PaymentFactory2 implements Factory<CurrencyTool> {
  private final Provider<LocaleSettingSupplier> primaryProvider;

  private final Provider<IsNeedCentUseCase> secondaryProvider;

  private final Provider<GetCurrencySignByCodeUseCase> tertiaryProvider;

  public PaymentFactory2(Provider<LocaleSettingSupplier> primaryProvider,
      Provider<IsNeedCentUseCase> secondaryProvider,
      Provider<GetCurrencySignByCodeUseCase> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public CurrencyTool get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static PaymentFactory2 create(Provider<LocaleSettingSupplier> primaryProvider,
      Provider<IsNeedCentUseCase> secondaryProvider,
      Provider<GetCurrencySignByCodeUseCase> tertiaryProvider) {
    return new PaymentFactory2(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  public static CurrencyTool provide(LocaleSettingSupplier primary, IsNeedCentUseCase secondary,
      GetCurrencySignByCodeUseCase tertiary) {
    // A null from DomainModule is turned into a NullPointerException, so injected CurrencyTool
    // values are never null.
    return Preconditions.checkNotNullFromProvides(DomainModule.provideLocalizedPriceFormatter(primary, secondary, tertiary));
  }
}
