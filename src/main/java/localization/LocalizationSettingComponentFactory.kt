/*
 * Builds the settings component whose three setters each change one of language, country or
 * currency and keep the other two. Each setter reads the current state when it is subscribed and
 * writes the new triple through the update action. It then runs keepAtAccount, which reads the
 * state again so that it sends the values just written. A currency change also emits on a shared
 * subject, which localizationState exposes read-only. Every step is lazy, so nothing happens until
 * a caller subscribes, and a failed availability check stops the chain before both the local write
 * and the account request.
 */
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
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import language.Language
import ru.zenvinex.api_impl.account.AccountApi
import ru.zenvinex.api_impl.account.model.ProfileUpdateRequest
import ru.zenvinex.api_impl.account.model.ProfileUpdateRequest.ProfileRequest
import ru.zenvinex.api_impl.tools.handleStatus

/**
 * Builds [LocalizationSettingComponent]. Each change keeps the other two settings as they are now;
 * a country or currency the app does not offer fails the change. A new currency unsubscribes the
 * price subscriptions, whose prices were in the old one. For a signed-in user the three settings
 * are then kept in the account's profile too (profile/update.json), so that the profile loaded
 * afterwards carries them; a signed-out user's stay on the device only.
 */
object LocalizationSettingComponentFactory {

    /**
     * Appended to baseUrl.url by plain string concatenation with no separator added, so the base
     * URL's own form decides the final path.
     */
    private const val PROFILE_UPDATE_URL = "profile/update.json"

    /**
     * Lets Java callers write LocalizationSettingComponentFactory.create(...) without going
     * through INSTANCE.
     */
    @JvmStatic
    fun create(dependencies: LocalizationSettingDependencies): LocalizationSettingComponent =
        SettingComponent(dependencies)

    /**
     * Every create call makes a fresh instance with its own subject, so only observers of that
     * instance see its unsubscriptions.
     */
    private class SettingComponent(private val dependencies: LocalizationSettingDependencies) :
        LocalizationSettingComponent {

        // Has no replay, so an observer that subscribes after a currency change never receives
        // that emission.
        private val unsubscriptions = PublishSubject.create<OfferList>()

        override val localizationState: MessageSource<OfferList> = object : MessageSource<OfferList> {
            // hide() gives observers the stream only, so they cannot cast it back and push values
            // into the subject.
            override fun getObservable(): Observable<OfferList> = unsubscriptions.hide()
        }

        override val settingsRepository: LocalizationSettingsRepository = object : LocalizationSettingsRepository {
            // fromAction runs again on every subscription, so subscribing twice applies the update
            // twice and sends two profile requests.
            override fun invoke(language: Language): Completable = Completable.fromAction {
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(language.code), state.countryCode, state.currency)
            }.andThen(keepAtAccount())
        }

        override val settingsStore: LocalizationSettingsStore = object : LocalizationSettingsStore {
            override fun invoke(country: CountryCode): Completable = Completable.fromAction {
                // check throws IllegalStateException, which fromAction turns into onError. andThen
                // then never subscribes keepAtAccount, so neither the device nor the profile
                // changes.
                check(dependencies.isCountryAvailableUseCase(country)) { "Country ${country.code} is not available" }
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(state.language.code), country, state.currency)
            }.andThen(keepAtAccount())
        }

        override val settingsGateway: LocalizationSettingsGateway = object : LocalizationSettingsGateway {
            override fun invoke(currency: CurrencyCode): Completable = Completable.fromAction {
                check(dependencies.isCurrencyAvailableUseCase(currency)) { "Currency ${currency.code} is not available" }
                val state = dependencies.localizationStateUseCase()
                update(LanguageCode.of(state.language.code), state.countryCode, currency)
                // Compares against the state read before the update. RUB to EUR emits PRICE_SUBS,
                // while choosing RUB again while on RUB emits nothing.
                if (state.currency != currency) {
                    // Emitted only after the update call has returned, so observers react once the
                    // new currency is already in force.
                    unsubscriptions.onNext(OfferList(listOf(SubscriptionChannel.PRICE_SUBS)))
                }
            }.andThen(keepAtAccount())
        }

        private fun update(language: LanguageCode, country: CountryCode, currency: CurrencyCode) {
            dependencies.updateAppLocalizationUseCase(language, country, currency)
        }

        /** Sends the settings now in force to the signed-in user's profile; nothing without a token. */
        private fun keepAtAccount(): Completable = Completable.defer {
            // Token and availability are read at subscription time, after the local update has
            // run.
            val token = dependencies.localizationAccountDataSource.getToken()
            // A signed-out user, or a data source that is not available, completes at once, which
            // leaves the change on the device only.
            if (!dependencies.localizationAccountDataSource.isAvailable || token == null) return@defer Completable.complete()
            // Read after update(...), so the request carries the new country, currency and
            // language codes.
            val state = dependencies.localizationStateUseCase()
            val baseUrl = dependencies.baseUrl
            // Builds a Retrofit and an AccountApi for each request. The request subscribes on the
            // io scheduler, while the local update runs on whatever thread the whole chain was
            // subscribed on.
            dependencies.retrofitFactory.createRetrofit(baseUrl).create(AccountApi::class.java)
                .updateProfile(
                    url = baseUrl.url + PROFILE_UPDATE_URL,
                    request = ProfileUpdateRequest(
                        authToken = token,
                        profile = ProfileRequest(
                            email = null, phoneNumber = null, firstName = null, lastName = null, city = null,
                            gender = null, birthDate = null, isSubscribedToNewsletter = null,
                            country = state.country, currency = state.currencyCode, language = state.localeCode,
                        ),
                    ),
                )
                .handleStatus()
                .ignoreElement()
                .subscribeOn(Schedulers.io())
        }
    }
}
