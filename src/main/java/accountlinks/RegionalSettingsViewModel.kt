/*
 * Backs a regional settings screen that shows the current language, country and currency and
 * applies the user's new choices. A localization-state stream is turned into one display item, and
 * the click handler on that item sends picker data through the one-shot event fields. The country
 * list is loaded once at construction. Currency clicks go through a debounced subject that builds
 * the currency list off the main thread. Each change handler first marks the localization as
 * changed, then ignores no-op selections, logs analytics and saves the new setting through a
 * shared loading/error observer. Language and currency changes may first ask the user, in a
 * dialog, to confirm turning off notification channels.
 */
package accountlinks

import account.AccountView
import analytics2.UserSettingsAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore
import app.locale.codes.CurrencyCode
import app.config5.AppConfigRepo
import countries.LocalCountryRepository
import app.countries2.CountryListProvider
import currency.AvailableCurrenciesSource
import currency.CurrencySignSource
import app.dialog2.SingleLiveEvent
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import language.Language
import languages.AvailableLanguagesSource
import languageresources.titleRes
import app.ui.toLiveData
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import geolocation.localization.ClearLocalizationAction as MarkCountryAndCurrencyChangedUseCase
import localization.LocalizationState
import app.navigation.AppNavigator
import subscriptions.api.SubscriptionRepository as BraraRiaRepository
import push.PushSettingsInteractor
import app.ids.R
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.utils.toSingleSource
import ru.zenvinex.core.main.utils.withRetry
import account.settings.CurrencyToggleSettings
import account.settings.LanguageToggleSettings
import app.settings.state.SettingCurrencyViewState
import app.settings.state.SettingsAction
import app.settings.state.SettingsLocalizationViewState
import suggestion.CountryRepository
import text.UiText
import app.fragment.BaseViewModel

/**
 * Receives use cases, repositories and interactors through its constructor. Constructor parameters
 * without val are used only while the view model is being created.
 */
internal class RegionalSettingsViewModel(
    private val account: AccountView,
    private val router: AppNavigator,
    countriesRepo: LocalCountryRepository,
    private val settingsAnalytics: UserSettingsAnalytics,
    getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val getAvailableAppLanguagesUseCase: AvailableLanguagesSource,
    getAvailableAppCountryCodesUseCase: CountryListProvider,
    private val getAvailableAppCurrencyUseCase: AvailableCurrenciesSource,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getCountryByCodeUseCase: CountryRepository,
    private val getCurrencySignByCodeUseCase: CurrencySignSource,
    private val updateAppSettingLanguageUseCase: LocalizationSettingsRepository,
    private val updateAppSettingCountryUseCase: LocalizationSettingsStore,
    private val updateAppSettingCurrencyUseCase: LocalizationSettingsGateway,
    private val markCountryAndCurrencyChangedUseCase: MarkCountryAndCurrencyChangedUseCase,
    private val appConfigurationRepo: AppConfigRepo,
    private val pushNotificationSettingsInteractor: PushSettingsInteractor,
    private val braraRiaRepo: BraraRiaRepository,
) : BaseViewModel() {

    /**
     * True while a settings write is running. Set through loadingObserver, which is shared by all
     * three update paths.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * One-shot events, so a picker or error is not shown again when an observer re-subscribes.
     */
    val errors = SingleLiveEvent<Throwable>()
    val languageChange = SingleLiveEvent<Pair<Language, List<Language>>>()
    val countryChange = SingleLiveEvent<Pair<Country, List<Country>>>()
    val currencies = SingleLiveEvent<List<SettingCurrencyViewState>>()
    /**
     * Follows the visible flag of every config the repository emits.
     */
    val enabled: LiveData<Boolean> =
        appConfigurationRepo.configStream.map { it.visible }.toLiveData()

    // Shows progress while a settings update runs and reports its errors.
    private val loadingObserver = object : CompletableObserver {
        // Passes the subscription to add so it is tracked together with the view model's other
        // disposables.
        override fun onSubscribe(d: Disposable) {
            loading.value = true
            add(d)
        }

        override fun onComplete() {
            loading.value = false
        }

        // A failed write still clears the progress flag, so the screen does not stay in the
        // loading state.
        override fun onError(e: Throwable) {
            errors.value = e
            loading.value = false
        }
    }

    /**
     * Stays empty until the load in init succeeds. Until then, emitCountrySelection ignores
     * country clicks.
     */
    private var countries: List<Country> = emptyList()

    /**
     * Receives the current currency each time the currency row is clicked. fetchCurrencyPipeline
     * consumes it.
     */
    private val localizationSubject: PublishSubject<CurrencyCode> = PublishSubject.create()

    /**
     * For each localization state, this looks up the country by its code and builds the display
     * item. switchMap drops a lookup that has not finished when a newer state arrives, so an older
     * country cannot overwrite a newer one.
     */
    val countryCurrencyItems: LiveData<SettingsLocalizationViewState> =
        getLocalizationChangedStateUseCase
            .invoke()
            .switchMap { state ->
                getCountryByCodeUseCase.getCountry(state.countryCode.code)
                    .map { country ->
                        buildCountryItem(state, country)
                    }
                    .toObservable().toSingleSource()
                    .withRetry()
            }
            .toLiveData()

    /**
     * Loads only the countries whose codes are in the app's available list. The work runs on the
     * io scheduler, the result is assigned on the main thread, and a failure is sent to errors.
     */
    init {
        add(
            countriesRepo
                .getCountries(getAvailableAppCountryCodesUseCase.invoke().map { it.code })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ countries -> this.countries = countries }, { errors.value = it })
        )

        fetchCurrencyPipeline()
    }

    /**
     * The 500 ms debounce merges rapid clicks. For example, clicks at 0 ms and 200 ms produce a
     * single fetch at about 700 ms, using the last value.
     */
    private fun fetchCurrencyPipeline() {
        add(
            localizationSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .flatMapMaybe {
                    // A failed fetch is printed and turned into an empty Maybe, so one error does
                    // not end the subject stream. postValue is used because results arrive on the
                    // computation scheduler.
                    fetchCurrencies(selectedCurrency = it)
                        .doOnError(Throwable::printStackTrace)
                        .toMaybe()
                        .onErrorComplete()
                }
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = currencies::postValue,
                )
        )
    }

    private fun emitCurrencySelection(selectedCurrency: CurrencyCode) {
        localizationSubject.onNext(selectedCurrency)
    }

    private fun emitLanguageSelection(selectedLanguage: Language) {
        // Sends the current language together with the full list of available languages, for the
        // picker.
        languageChange.value = selectedLanguage to getAvailableAppLanguagesUseCase()
    }

    /**
     * Marks the change before the equality check, so picking the same country still marks it.
     * Countries are compared only by their two-letter ISO code.
     */
    fun onCountryChanged(countryBefore: Country, countryAfter: Country) {
        markCountryAndCurrencyChangedUseCase.invoke()

        if (countryBefore.countryISOAlpha2 == countryAfter.countryISOAlpha2) return

        val state = getLocalizationStateUseCase()
        val profile = account.profile
        settingsAnalytics.sendCountryChanged(
            profile?.email,
            account.userId.toString(),
            state.selectedLanguage.code,
            state.selectedCurrency.code,
            countryBefore.countryISOAlpha2.code,
            countryAfter.countryISOAlpha2.code,
        )

        // Unlike language and currency, a country change asks for no confirmation and disables no
        // notifications.
        updateAppSettingCountryUseCase(countryAfter.countryISOAlpha2)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(loadingObserver)
    }

    /**
     * If no notification channel would be affected, the change is applied at once. Otherwise a
     * dialog lists the channels, and the change is applied only when the dialog returns true. A
     * refusal leaves the language as it was.
     */
    fun onLanguageChanged(languageBefore: Language, languageAfter: Language) {
        markCountryAndCurrencyChangedUseCase.invoke()

        if (languageBefore == languageAfter) return

        val titles = languageNotificationOptions(languageAfter)

        if (titles.isEmpty()) {
            applyLanguageChange(languageBefore, languageAfter)
            return
        }

        val toggle = LanguageToggleSettings(languageAfter, titles)

        add(
            router.navigateToAsync<Boolean>(
                "DIALOG_LANGUAGE_TURN_OFF_NOTIFICATIONS",
                toggle,
            ).subscribe { confirmed ->
                if (confirmed)
                    applyLanguageChange(languageBefore, languageAfter)
            }
        )
    }

    /**
     * Same flow as onLanguageChanged. Here the affected channels depend on the marketing currency
     * lists in the app config.
     */
    fun onCurrencyChanged(
        currencyBefore: SettingCurrencyViewState,
        currencyAfter: SettingCurrencyViewState,
    ) {
        markCountryAndCurrencyChangedUseCase.invoke()

        if (currencyBefore.currency == currencyAfter.currency) return

        val titles = currencyNotificationOptions(currencyAfter.currency.code)

        if (titles.isEmpty()) {
            applyCurrencyChange(currencyBefore, currencyAfter)
            return
        }

        val toggle = CurrencyToggleSettings(
            currency = currencyAfter.currency.code,
            disableToggles = titles,
        )

        add(
            router.navigateToAsync<Boolean>(
                "DIALOG_CURRENCY_TURN_OFF_NOTIFICATIONS",
                toggle,
            ).subscribe { confirmed ->
                if (confirmed)
                    applyCurrencyChange(currencyBefore, currencyAfter)
            }
        )
    }

    /**
     * Reads the other two settings from the current localization state, so the analytics event
     * carries the full context of the change.
     */
    private fun applyLanguageChange(languageBefore: Language, languageAfter: Language) {
        val state = getLocalizationStateUseCase()
        val profile = account.profile
        settingsAnalytics.sendLanguageChanged(
            profile?.email,
            account.userId.toString(),
            state.countryCode.code,
            state.selectedCurrency.code,
            languageBefore.code,
            languageAfter.code,
        )

        // doOnComplete runs on the main thread after a successful save and before loadingObserver
        // clears loading. On error it is skipped, so notifications stay as they are.
        updateAppSettingLanguageUseCase(languageAfter)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                disableLanguageNotificationsIfNeeded(languageAfter)
            }
            .subscribe(loadingObserver)
    }

    private fun applyCurrencyChange(
        currencyBefore: SettingCurrencyViewState,
        currencyAfter: SettingCurrencyViewState,
    ) {
        val state = getLocalizationStateUseCase()
        val profile = account.profile
        settingsAnalytics.sendCurrencyChanged(
            profile?.email,
            account.userId.toString(),
            state.countryCode.code,
            state.selectedLanguage.code,
            currencyBefore.currency.code,
            currencyAfter.currency.code,
        )

        updateAppSettingCurrencyUseCase(currencyAfter.currency)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                disableCurrencyNotificationsIfNeeded(currencyAfter.currency.code)
            }
            .subscribe(loadingObserver)
    }

    /**
     * Acts only for signed-out users. For them, any language other than Russian turns push
     * notifications off. Signed-in users are left unchanged.
     */
    private fun disableLanguageNotificationsIfNeeded(language: Language) {
        val isAuth = account.isSignedIn()
        val isAnyOtherLanguage = language != Language.RUSSIAN

        if (isAuth) {
            // do nothing
        } else if (isAnyOtherLanguage) {
            pushNotificationSettingsInteractor.disable(
                enabling = null,
                asForRussianLanguage = false,
            )
        }
    }

    /**
     * For signed-out users, push is turned off when the new currency is missing from the config's
     * marketingNotificationsCurrencies.
     */
    private fun disableCurrencyNotificationsIfNeeded(currency: String) {
        val isAuth = account.isSignedIn()

        if (isAuth) {
            // do nothing
        } else if (!appConfigurationRepo.getConfig().marketingNotificationsCurrencies.contains(currency)) {
            pushNotificationSettingsInteractor.disable(
                enabling = null,
                asForRussianLanguage = false,
            )
        }
    }

    /**
     * Returns the titles for the confirmation dialog. Russian yields an empty list, which skips
     * the dialog. For any other language it lists up to three titles: push if enabled, mail if the
     * profile is subscribed to the newsletter, and price subscriptions if the cached list is
     * non-empty.
     */
    private fun languageNotificationOptions(language: Language): List<UiText> {
        val isRussian = language == Language.RUSSIAN
        if (isRussian) {
            return emptyList()
        }

        return buildList {
            if (pushNotificationSettingsInteractor.isEnabled)
                add(UiText.ofRes(R.string.dialog_turn_off_push))

            val profile = account.profile

            if (profile?.subscribedToNewsletter == true)
                add(UiText.ofRes(R.string.dialog_turn_off_mail))

            val rawSubscription = braraRiaRepo.getCachedSubscriptions()
            if (!rawSubscription.isNullOrEmpty())
                add(UiText.ofRes(R.string.dialog_turn_off_price_subscriptions))
        }
    }

    /**
     * A title is added only when its channel is active and the config does not list the currency
     * for it. Push and price subscriptions both check marketingNotificationsCurrencies. Example:
     * push enabled, newsletter on, and a currency listed for notifications but not for email gives
     * one title, mail.
     */
    private fun currencyNotificationOptions(currency: String): List<UiText> {

        val isAppAvailableForCurrency = appConfigurationRepo.getConfig()
            .marketingNotificationsCurrencies.contains(currency)

        val isEmailAvailableForCurrency = appConfigurationRepo.getConfig()
            .marketingEmailCurrencies.contains(currency)

        val isNotificationsAvailableForCurrency = appConfigurationRepo.getConfig()
            .marketingNotificationsCurrencies.contains(currency)

        return buildList {
            if (pushNotificationSettingsInteractor.isEnabled) {
                if (!isAppAvailableForCurrency) {
                    add(UiText.ofRes(R.string.dialog_turn_off_push))
                }
            }

            val profile = account.profile

            if (profile?.subscribedToNewsletter == true) {
                if (!isEmailAvailableForCurrency)
                    add(UiText.ofRes(R.string.dialog_turn_off_mail))
            }

            val rawSubscription = braraRiaRepo.getCachedSubscriptions()
            if (!rawSubscription.isNullOrEmpty()) {
                if (!isNotificationsAvailableForCurrency)
                    add(UiText.ofRes(R.string.dialog_turn_off_price_subscriptions))
            }
        }
    }

    /**
     * Labels come from the state and the looked-up country. The click handler captures that same
     * state and country, so each action opens its picker with the selection shown at the time the
     * item was built.
     */
    private fun buildCountryItem(state: LocalizationState, country: Country) = SettingsLocalizationViewState(
        UiText.ofRes(state.selectedLanguage.titleRes()),
        UiText.of(country.name),
        UiText.of(currencyLabel(state.selectedCurrency)),
        fun(action) {
            when (action) {
                SettingsAction.LanguageAction -> emitLanguageSelection(state.selectedLanguage)

                SettingsAction.CountryAction -> emitCountrySelection(country)

                SettingsAction.CurrencyAction -> emitCurrencySelection(state.selectedCurrency)
            }
        },
    )

    /**
     * Marks as selected the entries whose code string equals the selected currency's code. All
     * other entries are unselected.
     */
    private fun fetchCurrencies(selectedCurrency: CurrencyCode): Single<List<SettingCurrencyViewState>> =
        getAvailableAppCurrencyUseCase
            .invoke()
            .map { values ->
                values.map { code ->
                    SettingCurrencyViewState(
                        currency = code,
                        caption = currencyLabel(code),
                        isSelected = selectedCurrency.code == code.code,
                    )
                }
            }

    /**
     * A null sign is dropped by listOfNotNull. A sign "$" with code "USD" gives "$, USD", while a
     * missing sign gives just "USD".
     */
    private fun currencyLabel(currencyISOAlpha3: CurrencyCode): String =
        listOfNotNull(
            getCurrencySignByCodeUseCase(currencyISOAlpha3).sign,
            currencyISOAlpha3.code,
        ).joinToString(separator = ", ")

    private fun emitCountrySelection(selectedCountry: Country) {
        // Country clicks are ignored until the country list has loaded, since the picker would
        // have no options.
        if (countries.isEmpty()) return
        countryChange.value = selectedCountry to countries
    }
}
