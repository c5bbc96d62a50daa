/*
 * Drives an onboarding screen where the user picks the app language and currency, answers
 * notification and location permission prompts, and can sign in or skip. Every UI action enters
 * through sendEvent into one PublishSubject, and init attaches separate Rx chains that each filter
 * it by event type. A combined state stream joins the available languages, the available
 * currencies and the current localization, and is re-read whenever a RefreshEvent passes through
 * the relay. The result is mapped to LanguageState and published as Compose state. Choosing an
 * item writes the setting and then pushes a RefreshEvent back into the relay, which closes the
 * loop.
 */
package onboarding

import android.Manifest
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import analytics.tracking.OnboardingAnalytics
import appbrand.AppBrandInfo
import languages.AvailableLanguagesSource as LanguagesUseCase
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import app.fragment.BaseViewModel
import app.resources2.IconResources
import app.model.toBrandLanguage
import contract.EffectEvent
import contract.EnableNotificationsClicked
import contract.Events
import contract.ItemSelected
import contract.LocationPermissionResult
import contract.NotificationsDeclined
import contract.OnboardingState
import contract.RefreshEvent
import contract.SignInClicked
import contract.SkipClicked
import currency.AvailableCurrenciesSource as CurrencyUseCase
import currency.CurrencySignSource as GetCurrencySignUseCase
import app.screen2.ScreenKey as FlowType
import environment.AppEnvironmentRepository
import geolocation.localization.ClearLocalizationAction
import geolocation.localization.DetectCountryAction
import geolocation.localization.ClearGeolocationAction as MarkGeolocationOfferClosedUseCase
import intro.IntroState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import language.Language
import languageresources.iconRes
import languageresources.titleRes
import app.dialog2.SingleLiveEvent
import localization.LocalizationState
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.logging.AppLogger
import app.locale.codes.CurrencyCode
import app.navigation.AppNavigator
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.ui.isAtLeast33 as isTiramisuOrHigher
import onboarding.OnboardingRepository
import resources.ResourceProvider
import settings.LanguageState
import settings.SettingsItem
import app.permission.PermissionStep as OnboardingStatus
import onboarding.model.LocationRejectParameter as LocalizationParams
import app.permission.PermissionStep as OnboardingAction

class OnboardingViewModel(
    private val router: AppNavigator,
    private val onboardingRepository: OnboardingRepository,
    private val resourceProvider: ResourceProvider,
    private val markGeolocationOfferClosedByUserUseCase: MarkGeolocationOfferClosedUseCase,
    private val fetchCountryAndCurrencyUseCase: DetectCountryAction,
    private val getAvailableAppLanguagesUseCase: LanguagesUseCase,
    private val getAvailableAppCurrencyUseCase: CurrencyUseCase,
    private val getCurrencySignByCodeUseCase: GetCurrencySignUseCase,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val updateAppSettingLanguageUseCase: LocalizationSettingsRepository,
    private val updateAppSettingCurrencyUseCase: LocalizationSettingsGateway,
    private val markCountryAndCurrencyChangedUseCase: ClearLocalizationAction,
    private val onboardingAnalytics: OnboardingAnalytics,
    private val pushNotificationsSettingsInteractor: PushNotificationSettingsInteractor,
    private val notificationsInteractor: NotificationsInteractor,
    private val appLogger: AppLogger,
    private val brandResourcesProvider: IconResources,
) : BaseViewModel() {
    /**
     * Set only after a granted notification permission result and cleared by
     * NotificationsDeclined; applyPendingSettings checks it before enabling push channels.
     */
    private var isPermissionRequested = false
    private val languageState = mutableStateOf(LanguageState())
    val languageStateSource: State<LanguageState> = languageState

    private val introState = mutableStateOf(IntroState(appEnvironmentRepository.brand,brandResourcesProvider))
    val introStateSource: State<IntroState> = introState

    /**
     * The title is resolved once, from the language current at construction, and nothing in this
     * class updates it afterwards.
     */
    private val welcomeState = mutableStateOf(
        AppBrandInfo(appEnvironmentRepository.brand, appEnvironmentRepository.brand.getTitle(
            getLocalizationStateUseCase().language.code.toBrandLanguage())))
    val welcomeStateSource: State<AppBrandInfo> = welcomeState

    /**
     * Created with no replay and no buffer, so emit suspends until collectors take the value, and
     * an effect emitted while nothing collects is lost.
     */
    private val effectFlow = MutableSharedFlow<EffectEvent>()

    val effect: SharedFlow<EffectEvent> = effectFlow.asSharedFlow()

    /**
     * Shared by the sign-in and skip paths, so observers cannot tell from this signal which of the
     * two fired.
     */
    private val updateSignal = SingleLiveEvent<Unit>()

    val updateSignalLiveData: SingleLiveEvent<Unit>
        get() = updateSignal

    /**
     * Hot relay with no replay, so an event sent before a chain subscribes never reaches it.
     * Subscribers are notified in the order they subscribed, which decides the order in which
     * chains see the same event.
     */
    private val eventRelay = PublishSubject.create<Events>()

    /**
     * createStateStream only assembles a cold Observable. Each chain that takes stateStream builds
     * its own combineLatest subscription, three in all. An error reaching any chain's onError ends
     * that chain, and later events of its type are then ignored.
     */
    init {
        val stateStream = createStateStream()
        subscribeToEffectRequests()
        subscribeToPermissionEvents()
        subscribeToGeolocationOffer()
        subscribeToLocationRequests(stateStream)
        subscribeToStateUpdates(stateStream)
        subscribeToUpdateSignals()
        subscribeToRefreshEvents()
        subscribeToEvents(stateStream)
        onboardingAnalytics.onOnboardingFinished()
    }

    private fun subscribeToEvents(stateStream: Observable<OnboardingState>) {
        // withLatestFrom drops analytics events that arrive before stateStream has produced its
        // first state.
        val actionEvents = eventRelay.ofType(Events.Analytics::class.java)
        val disposable = actionEvents
            .withLatestFrom(stateStream)
            .doOnNext { (event, state) -> handleEventEffect(event, state) }
            .subscribeBy({ it.printStackTrace() })
        add(disposable)
    }

    private fun subscribeToLocationRequests(stateStream: Observable<OnboardingState>) {
        // The changed-flag is marked in doOnNext before the state lookup, so it is set even when
        // withLatestFrom drops the selection because no state exists yet. flatMapCompletable runs
        // the settings writes concurrently rather than queuing them.
        val disposable =
            eventRelay.ofType(ItemSelected::class.java)
                .doOnNext { onCountryCurrencyChanged(it) }
                .withLatestFrom(stateStream)
                .flatMapCompletable { (event, state) -> handleSelectionEvent(event, state) }
                .subscribeBy({
                    it.printStackTrace()
                })

        add(disposable)
    }

    private fun onCountryCurrencyChanged(event: ItemSelected) {
        markCountryAndCurrencyChangedUseCase()
    }

    private fun subscribeToGeolocationOffer() {
        // Each location permission result first marks the offer closed, then runs country and
        // currency detection with true if any single permission was granted.
        val disposable =
            eventRelay.ofType(LocationPermissionResult::class.java)
                .doOnNext { onGeolocationOfferClosed(it) }
                .map { hasGrantedPermission(it) }
                .flatMapCompletable { fetchCountryAndCurrencyUseCase(it) }
                .subscribeBy({
                    it.printStackTrace()
                })

        add(disposable)
    }

    private fun onGeolocationOfferClosed(event: LocationPermissionResult) {
        markGeolocationOfferClosedByUserUseCase()
    }

    /**
     * An empty grants array yields false.
     */
    private fun hasGrantedPermission(event: LocationPermissionResult) = event.grants.any { it }

    private fun subscribeToPermissionEvents() {
        // A TrackPermissionRequest effect is emitted for every permission result, granted or not,
        // but only a true result reaches onPermissionRequested. If the Maybe completes empty,
        // neither happens.
        val disposable =
            eventRelay.ofType(EnableNotificationsClicked::class.java)
                .flatMapMaybe { requestNotificationPermission() }
                .doOnNext { onPermissionRequestEventReceived() }
                .filter { it }
                .subscribeBy({ it.printStackTrace() }, onNext = {
                    onPermissionRequested()
                })

        add(disposable)

        // Unlike the other chains, errors here go to the app logger instead of printStackTrace.
        add(
            eventRelay.ofType(NotificationsDeclined::class.java)
                .subscribeBy(onError = appLogger::logException, onNext = {
                    onPermissionResultReset()
                })
        )
    }

    private fun onPermissionRequestEventReceived() {
        viewModelScope.launch {
            effectFlow.emit(EffectEvent.TrackPermissionRequest)
        }
    }

    /**
     * The flag is set even when notifications are already enabled. Only when they are off does the
     * user get routed to the screen for turning them on.
     */
    private fun onPermissionRequested() {
        isPermissionRequested = true
        if (notificationsInteractor.isNotificationsEnabled) return
        turnOnNotifications()
    }

    private fun onPermissionResultReset() {
        isPermissionRequested = false
    }


    /**
     * Enables both push settings only when notifications are on and a granted request has not
     * since been reset by NotificationsDeclined. In every other case it does nothing.
     */
    fun applyPendingSettings() {
        if (notificationsInteractor.isNotificationsEnabled && isPermissionRequested) {
            pushNotificationsSettingsInteractor.enableVallaNex(null)
            pushNotificationsSettingsInteractor.enableServicePush(null)
        }
    }

    private fun subscribeToUpdateSignals() {
        // observeOn moves both the signal and the navigation call onto the Android main thread,
        // whatever thread sendEvent was called from.
        val disposable = eventRelay.ofType(SignInClicked::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { emitUpdateSignal(it) }
            .subscribeBy(
                { it.printStackTrace() },
                onNext = { navigateToSignIn(it) }
            )
        add(disposable)
    }

    private fun emitUpdateSignal(event: SignInClicked) {
        updateSignal.setValue(Unit)
    }

    private fun navigateToSignIn(event: SignInClicked) {
        router.navigateToWithData("SIGN_IN", FlowType.ONBOARDING.key)
    }

    private fun subscribeToRefreshEvents() {
        // There is no observeOn here, so setValue runs on whichever thread sent the SkipClicked
        // event.
        val disposable = eventRelay.ofType(SkipClicked::class.java)
            .subscribeBy(
                { it.printStackTrace() },
                onNext = { emitRefreshSignal(it) }
            )
        add(disposable)
    }

    private fun emitRefreshSignal(event: SkipClicked) {
        updateSignal.setValue(Unit)
    }

    private fun subscribeToEffectRequests() {
        val disposable = eventRelay.ofType(Events.Status::class.java)
            .flatMapCompletable { handleEffectRequest(it) }
            .subscribeBy({ it.printStackTrace() })
        add(disposable)
    }

    private fun handleEffectRequest(event: Events.Status): Completable {
        // Shown always stores the SHOWN step, while Changed stores whatever step the event
        // carries. The returned Completable is subscribed by flatMapCompletable.
        return when (event) {
            Events.Status.Shown -> {
                onboardingRepository.saveStatus(OnboardingStatus.SHOWN)
            }

            is Events.Status.Changed -> {
                onboardingRepository.saveStatus(event.status)
            }
        }
    }

    /**
     * combineLatest emits nothing until the signal, languages, currencies and localization have
     * each emitted once. After that, any new value from any source rebuilds the state, so a
     * localization change alone also produces a fresh OnboardingState.
     */
    private fun createStateStream(): Observable<OnboardingState> {
        val languages = getLanguagesStream()
        val currencies = getCurrenciesStream()
        val updateSignal = getUpdateSignal()
        val localizationState = getLocalizationStateStream()

        return Observable.combineLatest(
            updateSignal,
            languages,
            currencies,
            localizationState,
            ::combineLoadedState
        )
    }

    private fun subscribeToStateUpdates(stateStream: Observable<OnboardingState>) {
        // The UI is republished only on a refresh signal, not on every state change. Because
        // withLatestFrom subscribes to stateStream before the signal source, the initial seed is
        // used only if state was produced synchronously at subscription; otherwise the UI waits
        // for the next RefreshEvent.
        val disposable = getUpdateSignal()
            .withLatestFrom(stateStream, ::passThroughState)
            .map { mapStateToUiModel(it) }
            .subscribeBy({ it.printStackTrace() }, onNext = { publishUiState(it) })

        add(disposable)
    }

    /**
     * The signal value is ignored and serves only to trigger recomputation.
     */
    private fun combineLoadedState(
        _signal: Any,
        languages: List<Language>,
        currencies: List<CurrencyCode>,
        localizationState: LocalizationState
    ): OnboardingState = OnboardingState(languages, currencies, localizationState.language, localizationState.currency)

    private fun passThroughState(_signal: Any, state: OnboardingState) = state

    // Emits once on subscription and again after every applied setting change.
    private fun getUpdateSignal(): Observable<RefreshEvent> {
        // startWithItem sits before ofType so the seeded RefreshEvent passes the filter. Each call
        // builds a new chain that seeds again for its own subscriber.
        return eventRelay.startWithItem(RefreshEvent)
            .ofType(RefreshEvent::class.java)
    }

    private fun getLocalizationStateStream(): Observable<LocalizationState> =
        getLocalizationChangedStateUseCase()

    /**
     * The use case is called once here. The source it returns is subscribed again by each
     * stateStream subscriber.
     */
    private fun getCurrenciesStream(): Observable<List<CurrencyCode>> =
        getAvailableAppCurrencyUseCase().toObservable()

    /**
     * The language list is read once, when the state stream is built, and stays fixed for the life
     * of this ViewModel.
     */
    private fun getLanguagesStream(): Observable<List<Language>> =
        Observable.just(getAvailableAppLanguagesUseCase())

    /**
     * Only entry point for UI events. The event is delivered synchronously on the caller's thread
     * to every chain whose type filter matches.
     */
    fun sendEvent(event: Events) {
        eventRelay.onNext(event)
    }

    private fun mapStateToUiModel(state: OnboardingState): LanguageState =
        LanguageState(
            languages = mapLanguageItems(
                languages = state.languages,
                selectedLanguage = state.selectedLanguage
            ),
            currencies = mapCurrencyItems(
                currencies = state.currencies,
                selectedCurrency = state.selectedCurrency
            ),
            languageName = state.selectedLanguage.titleRes(),
            currencyName = formatCurrencyLabel(state.selectedCurrency)
        )


    /**
     * Location-reject parameters are filled from the current state's language code and currency
     * value only for LOCATION_REJECT; any other action in that branch sends null.
     */
    private fun handleEventEffect(event: Events.Analytics, state: OnboardingState) {
        when (event) {
            is Events.Analytics.Action -> onboardingAnalytics.onScreenShown(event.action)
            is Events.Analytics.ActionWithValue -> onboardingAnalytics.onScreenChanged(event.action, event.value)
            is Events.Analytics.ActionWithLocalization -> onboardingAnalytics.onLocationRejected(
                event.action,
                if (event.action == OnboardingAction.LOCATION_REJECT) LocalizationParams(state.selectedLanguage.code, state.selectedCurrency.value) else null)
        }
    }

    private fun turnOnNotifications() {
        router.navigateTo("TURN_ON_NOTIFICATIONS")
    }

    private fun requestNotificationPermission(): Maybe<Boolean> {
        // On API 33 and above the result is true only if every returned permission is granted.
        // Below that no runtime permission exists, so it is always true.
        return if (isTiramisuOrHigher()) {
            router.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)).map { it.all { p -> p.isGranted } }
        } else Maybe.just(true)
    }

    private fun publishUiState(uiModel: LanguageState) {
        languageState.value = uiModel
    }

    /**
     * The index is the position in state.languages and is used later to look the item back up in
     * handleSelectionEvent. Selection is decided by equality with the selected language.
     */
    private fun mapLanguageItems(
        languages: List<Language>,
        selectedLanguage: Language
    ) = languages.mapIndexed { index, item ->
        val type = SettingsItem.Type.LANGUAGE
        val languageName = item.titleRes()
        val isSelected = item == selectedLanguage
        val endIcon = item.iconRes()
        SettingsItem(
            index = index,
            type = type,
            description = null,
            isSelected = isSelected,
            title = languageName,
            endIcon = endIcon
        )
    }

    private fun mapCurrencyItems(
        currencies: List<CurrencyCode>,
        selectedCurrency: CurrencyCode
    ) = currencies.mapIndexed { index, currency ->
        val type = SettingsItem.Type.CURRENCY
        val currencyNameResId = getCurrencyNameResId(currency)
        val isSelected = currency == selectedCurrency
        val description = formatCurrencyLabel(currency)
        SettingsItem(
            index = index,
            type = type,
            description = description,
            isSelected = isSelected,
            title = currencyNameResId,
            endIcon = null
        )
    }

    /**
     * The resource name is built from the code, for example USD gives currency_usd, looked up as a
     * string resource.
     */
    private fun getCurrencyNameResId(currency: CurrencyCode) =
        resourceProvider.getIdentifier("currency_${currency.value.lowercase()}", "string")

    /**
     * Joins the sign and the code, for example a sign € and code EUR give "€, EUR".
     */
    private fun formatCurrencyLabel(currencyISOAlpha3: CurrencyCode) =
        listOf(getCurrencySignByCodeUseCase(currencyISOAlpha3).sign, currencyISOAlpha3.value)
            .joinToString(", ")

    private fun handleSelectionEvent(
        event: ItemSelected,
        state: OnboardingState,
    ): Completable {
        // Looks the item up by index in the latest state's lists, so it relies on the UI items
        // having been built from those same lists. An index out of range throws, and that error
        // ends the selection chain.
        val selectedItemType = event.item.type
        val update = when (selectedItemType){
             SettingsItem.Type.LANGUAGE -> {
                 updateAppSettingLanguageUseCase(state.languages[event.item.index])
            }
            SettingsItem.Type.CURRENCY -> {
                    updateAppSettingCurrencyUseCase(state.currencies[event.item.index])
            }
        }
        // The RefreshEvent is pushed only after the write completes, prompting the state and UI
        // chains to re-read. A failed write pushes none.
        return update.doOnComplete { eventRelay.onNext(RefreshEvent) }
    }

}
