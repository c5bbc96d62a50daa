/*
 * Creates a ContextProvider from the context, the exception logger and the environment repository,
 * then exposes each localization service as its own binding by calling the matching accessor on
 * it. Every getter takes the ContextProvider, so resolving any of these services first resolves
 * createLocalizationComponent. That provider has no scope annotation, so Dagger calls it again for
 * each service requested, and two services can come from different ContextProvider instances.
 * Whether the accessors return shared objects is decided inside ContextProvider.
 */
package app.di

import android.content.Context
import environment.AppEnvironmentRepository
import app.countries2.CountryEnabledCheck
import app.countries2.CountryListProvider
import app.countries2.CountryLocalization
import app.countries2.CountryValueResolver
import app.countries2.CurrencyList
import app.countries2.CurrencyProvider
import app.countries2.Formatter
import citizenshipdata.GetPriorityCitizenshipsUseCase
import app.countries2.IsCurrencyAvailableUseCase
import app.countries2.LocalizationConfig
import app.countries2.LocalizationSettings
import app.countries2.LocalizationSource
import app.system.GetSystemLocaleUseCase
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.LocalizationSettingSupplier
import app.localization.context.ContextProvider
import app.localization.context.ContextProviderFactory
import app.localization.context.DependencyBundle
import app.logging.ExceptionLogger
import app.resources2.AssetReader
import dagger.Module
import dagger.Provides

@Module
object LocalizationModule2 {
  /**
   * The return type, not the method name, decides which binding this provider serves.
   */
  @Provides
  @JvmStatic
  fun getCountryLocalization(localizationComponent: ContextProvider): CountryLocalization {
    return localizationComponent.countryLocalization()
  }

  @Provides
  @JvmStatic
  fun getLocalizationLanguages(localizationComponent: ContextProvider): CountryListProvider {
    return localizationComponent.countryListProvider()
  }

  @Provides
  @JvmStatic
  fun getLocalizationPreferences(localizationComponent: ContextProvider): CurrencyProvider {
    return localizationComponent.currencyProvider()
  }

  @Provides
  @JvmStatic
  fun getLocalizationFormatter(localizationComponent: ContextProvider): Formatter {
    return localizationComponent.formatter()
  }

  @Provides
  @JvmStatic
  fun getLocalizationCurrencies(localizationComponent: ContextProvider): CurrencyList {
    return localizationComponent.currencyList()
  }

  @Provides
  @JvmStatic
  fun getLocalizationRegions(localizationComponent: ContextProvider): CountryValueResolver {
    return localizationComponent.countryValueResolver()
  }

  /**
   * This LocalizationSettingSupplier is the one AnalyticsModule passes to AnalyticsManager as
   * getLocalizationChangedStateUseCase.
   */
  @Provides
  @JvmStatic
  fun getLocalizationChangedState(localizationComponent: ContextProvider): LocalizationSettingSupplier {
    return localizationComponent.localizationSettingSupplier()
  }

  /**
   * This LocaleSettingSupplier is the value that AnalyticsModule's EventTracker provider and
   * RateAppModule's component factory receive as getLocalizationStateUseCase.
   */
  @Provides
  @JvmStatic
  fun getLocalizationStateUseCase(localizationComponent: ContextProvider): LocaleSettingSupplier {
    return localizationComponent.localeSettingSupplier()
  }

  /**
   * GetPriorityCitizenshipsUseCase comes from a different package, but it is still served by the
   * same ContextProvider.
   */
  @Provides
  @JvmStatic
  fun getLocalizationRepository(localizationComponent: ContextProvider): GetPriorityCitizenshipsUseCase {
    return localizationComponent.getPriorityCitizenshipsUseCase()
  }

  @Provides
  @JvmStatic
  fun getLocalizationSource(localizationComponent: ContextProvider): LocalizationSource {
    return localizationComponent.localizationSource()
  }

  @Provides
  @JvmStatic
  fun getLocalizationSettings(localizationComponent: ContextProvider): LocalizationSettings {
    return localizationComponent.localizationSettings()
  }

  @Provides
  @JvmStatic
  fun getLocalizationLabels(localizationComponent: ContextProvider): GetSystemLocaleUseCase {
    return localizationComponent.getSystemLocaleUseCase()
  }

  @Provides
  @JvmStatic
  fun getLocalizationDictionary(localizationComponent: ContextProvider): CountryEnabledCheck {
    return localizationComponent.countryEnabledCheck()
  }

  @Provides
  @JvmStatic
  fun getLocalizationCache(localizationComponent: ContextProvider): IsCurrencyAvailableUseCase {
    return localizationComponent.isCurrencyAvailableUseCase()
  }

  @Provides
  @JvmStatic
  fun getLocalizationConfig(localizationComponent: ContextProvider): LocalizationConfig {
    return localizationComponent.localizationConfig()
  }

  /**
   * The only provider here that builds anything. All the other methods read from its result, so
   * changing its inputs affects every localization binding.
   */
  @Provides
  @JvmStatic
  fun createLocalizationComponent(
    context: Context,
    logger: ExceptionLogger,
    appEnvironmentRepository: AppEnvironmentRepository
  ): ContextProvider {
    // The anonymous DependencyBundle captures the three injected values, and the factory receives
    // them only through these four methods.
    return ContextProviderFactory.create(object : DependencyBundle {
      // Builds a new AssetReader over the context on every call, because the bundle caches
      // nothing.
      override fun assetReader(): AssetReader {
        return AssetReader(context)
      }

      // Returns the captured logger instance unchanged, as do the two methods below.
      override fun logger(): ExceptionLogger {
        return logger
      }

      override fun appEnvironmentRepository(): AppEnvironmentRepository {
        return appEnvironmentRepository
      }

      override fun getContext(): Context {
        return context
      }
    })
  }

  /**
   * Like the other getters, it depends on createLocalizationComponent, so where it sits in the
   * file does not matter to Dagger.
   */
  @Provides
  @JvmStatic
  fun getLocalizationTranslator(localizationComponent: ContextProvider): LocaleUpdateAction {
    return localizationComponent.localeUpdateAction()
  }
}
