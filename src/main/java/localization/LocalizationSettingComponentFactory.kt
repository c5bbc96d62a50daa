package localization

import app.booking.cart.OfferList
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.messaging.MessageSource
import app.subscription4.SubscriptionChannel
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import language.Language

/**
 * Builds [LocalizationSettingComponent]. Each change keeps the other two settings as they are now;
 * a country or currency the app does not offer fails the change. A new currency unsubscribes the
 * price subscriptions, whose prices were in the old one.
 */
object LocalizationSettingComponentFactory {

    @JvmStatic
    fun create(dependencies: LocalizationSettingDependencies): LocalizationSettingComponent =
        SettingComponent(dependencies)

    private class SettingComponent(private val dependencies: LocalizationSettingDependencies) :
        LocalizationSettingComponent {

        private val unsubscriptions = PublishSubject.create<OfferList>()

        override val localizationState: MessageSource<OfferList> = object : MessageSource<OfferList> {
            override fun getObservable(): Observable<OfferList> = unsubscriptions.hide()
        }

        override val settingsRepository: LocalizationSettingsRepository = object : LocalizationSettingsRepository {
            override fun invoke(language: Language): Completable = Completable.fromAction {
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(language.code), state.countryCode, state.currency)
            }
        }

        override val settingsStore: LocalizationSettingsStore = object : LocalizationSettingsStore {
            override fun invoke(country: CountryCode): Completable = Completable.fromAction {
                check(dependencies.isCountryAvailableUseCase(country)) { "Country ${country.code} is not available" }
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(state.language.code), country, state.currency)
            }
        }

        override val settingsGateway: LocalizationSettingsGateway = object : LocalizationSettingsGateway {
            override fun invoke(currency: CurrencyCode): Completable = Completable.fromAction {
                check(dependencies.isCurrencyAvailableUseCase(currency)) { "Currency ${currency.code} is not available" }
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(state.language.code), state.countryCode, currency)
                if (state.currency != currency) {
                    unsubscriptions.onNext(OfferList(listOf(SubscriptionChannel.PRICE_SUBS)))
                }
            }
        }

        private fun update(language: LanguageCode, country: CountryCode, currency: CurrencyCode) {
            dependencies.updateAppLocalizationUseCase(language, country, currency)
        }
    }
}
