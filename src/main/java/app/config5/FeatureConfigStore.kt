/*
 * Keeps a live map from each feature key string to its ConfigState, built from remote config
 * parameters and debug-menu parameters. A snapshot taken at construction seeds a BehaviorSubject.
 * After that, every new pair of remote and debug values rebuilds the whole map and pushes it to
 * that subject on the computation scheduler. A when routes each enum entry to either a boolean
 * toggle or a raw string parameter, each with its own default and developing flag.
 * completionSubject completes when the remote config flow first emits, or errors if that flow
 * fails, so callers can wait for the first remote values.
 */
package app.config5

import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.settings2.ConfigStateStore
import app.settings2.ConfigStore
import app.settings2.DebugConfigRepository
import ru.zenvinex.config.data.model.ConfigState
import ru.zenvinex.config.data.model.DebugConfigData
import ru.zenvinex.config.data.model.FeatureKeys
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.kotlin.Observables
import ru.zenvinex.config.data.model.FeatureKeys.*

internal class FeatureConfigStore(
    private val remoteConfigRepo: ConfigStore,
    private val debugMenuRepo: DebugConfigRepository,
) : ConfigStateStore, ItemSink {

    // Holds the subscription made in init, which reaches it through add below.
    private val disposables = BufferedItemSink()
    // Seeded synchronously from the repositories' current maps, so getConfigStates and new
    // subscribers of getConfigStatesFlow see a full map before combineLatest emits anything;
    // within this class only onNext is ever called on it, so it never terminates.
    private val featureStates: BehaviorSubject<Map<String, ConfigState>> = BehaviorSubject.createDefault(
        FeatureKeys.entries.associate {
            // associate keys each state by its string key; if two entries shared a key, the later
            // entry's state would replace the earlier one.
            it.key to buildConfigState(
                it,
                remoteConfigRepo.getConfigParamsMap(),
                debugMenuRepo.debugConfig.featuresConfigParamsMap
            )
        }
    )
    // Must stay declared above init: the bound reference completionSubject::onError in
    // observeRemoteConfig reads this field when init runs, and would find it still null if init
    // came first. It terminates once, so onComplete calls from later remote emissions have no
    // further effect.
    val completionSubject: CompletableSubject = CompletableSubject.create()

    // Delegates to the remote repository; fetch errors reach onFetchError, not this store's
    // subjects.
    override fun fetch(onFetchError: (Throwable) -> Unit) = remoteConfigRepo.fetch(onFetchError)

    // Returns the subject itself, so each subscriber first receives the latest map and then every
    // rebuild.
    override fun getConfigStatesFlow(): Observable<Map<String, ConfigState>> = featureStates

    // The non-null assertion throws NullPointerException if getValue yields null.
    override fun getConfigStates(): Map<String, ConfigState> = featureStates.value!!

    // Runs after the property initializers above it, in declaration order.
    init {
        // combineLatest waits until both flows have emitted once, then pairs the newest value of
        // each on every emission, so a debug-menu change alone still rebuilds every state with the
        // last remote map.
        val mergedConfigs = Observables.combineLatest(
            observeRemoteConfig(),
            debugMenuRepo.debugConfigFlow
        )

        // map runs on the emitting thread; observeOn moves only the delivery to featureStates onto
        // the computation scheduler. The error consumer does nothing, so an error ends this
        // subscription without crashing and featureStates keeps its last map.
        mergedConfigs
            .map { (remoteConfig, debugConfig) -> buildAllStates(remoteConfig, debugConfig) }
            .observeOn(Schedulers.computation())
            .subscribe(featureStates::onNext) { /* already signalled on completionSubject */ }
            .let(::add)
    }

    // Adds side effects only: the first value completes completionSubject, and a failure errors it
    // before the error reaches the subscriber in init.
    private fun observeRemoteConfig(): Observable<Map<String, String>> =
        remoteConfigRepo
            .getConfigFlow()
            .doOnError(completionSubject::onError)
            .doOnNext { completionSubject.onComplete() }

    // Maps one enum entry to its state. The when is an exhaustive expression over FeatureKeys, so
    // a new entry fails to compile until it gets a branch here. Toggles pass isDeveloping and
    // optionally defaultValue, while params always pass a string default.
    private fun buildConfigState(
        featureKey: FeatureKeys,
        remoteConfigParamsMap: Map<String, String>,
        debugMenuConfigParamsMap: Map<String, String>,
    ): ConfigState {
        // Bundles the key with the remote and debug maps so the helper extensions can read them as
        // first, second and third.
        val featureParams = Triple(featureKey, remoteConfigParamsMap, debugMenuConfigParamsMap)
        return when (featureKey) {
            // Features
            CHILD_SEAT_VALIDATION -> featureParams.buildFeatureToggle(isDeveloping = true)

            // A toggle built without arguments is not developing and defaults to false.
            IS_DOCUMENT_TYPE_NEW_FIELD_ENABLED -> featureParams.buildFeatureToggle()

            IS_NATIONALITY_NEW_FIELD_ENABLED -> featureParams.buildFeatureToggle()

            IS_SEARCH_TO_COUNTRY_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_TENDING_ROUTES_TAGS_HIDDEN -> featureParams.buildFeatureToggle()

            IS_NEW_ORDER_SCREEN_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_REFUND_SMARTS_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_NEW_AUTH_SERVICE_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_KUPI_GPT_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            GUARANTEE_TUNING_CONVERSION -> featureParams.buildFeatureToggle()

            IS_DIRECT_FLIGHT_BLOCK_ENABLED -> featureParams.buildFeatureToggle()

            PRICE_MAP -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_PRICE_CHART_ENABLED -> featureParams.buildFeatureToggle()

            IS_INSURANCE_PACKETS_ENABLED -> featureParams.buildFeatureToggle()

            TRENDING_ROUTES -> featureParams.buildFeatureToggle()

            IS_BUTTONS_FOR_3DS_AVAILABLE -> featureParams.buildFeatureToggle()

            HORIZONTAL_TARIFF_SCROLLING -> featureParams.buildFeatureToggle()

            SEAT_SELECTION_AFTER_FIRST_STEP -> featureParams.buildFeatureToggle()

            IS_FOREIGN_CURRENCY_CALENDAR_PRICE_ENABLED -> featureParams.buildFeatureToggle()

            COMPOSITE_TRIP_SELECTION_ENABLED -> featureParams.buildFeatureToggle()

            IS_NOT_BLOCKING_STEP_1_EXPERIMENT_ENABLED -> featureParams.buildFeatureToggle()

            IS_SBP_PAYMENT_ENABLED -> featureParams.buildFeatureToggle()

            IS_CABIN_CLASS_CHIPS_ENABLED -> featureParams.buildFeatureToggle()

            IS_RZD_TICKET_BANNER_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_COMPELLED_AUTO_REFUND_ENABLED -> featureParams.buildFeatureToggle()

            EXECUTE_REFUND_TO_BACKGROUND -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_WHATS_NEW_ENABLED -> featureParams.buildFeatureToggle()

            IS_MAIN_SCREEN_ANIMATION_ENABLED -> featureParams.buildFeatureToggle()

            IS_UKRAINE_WARNING_INFO_VISIBLE -> featureParams.buildFeatureToggle()

            // One of three toggles here whose default is true; all other toggles default to false.
            IS_COMPOSE_FILTER_ENABLED -> featureParams.buildFeatureToggle(defaultValue = true)

            SHOW_NEW_FILTER_MARKER -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_FLEXIBLE_DATES_ENABLED -> featureParams.buildFeatureToggle(defaultValue = true)

            IS_SMART_INFO_SHOWN -> featureParams.buildFeatureToggle(defaultValue = true)

            IS_SETTING_COUNTRY_SELECTOR_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_AUTO_REFUND_SU_ENABLED -> featureParams.buildFeatureToggle()

            IS_OLD_ANDROID_VERSION_BANNER_ENABLED -> featureParams.buildFeatureToggle()

            IS_PROMO_TICKET_ENABLED -> featureParams.buildFeatureToggle()

            IS_IN_APP_REVIEW_ENABLED -> featureParams.buildFeatureToggle()

            IS_NEW_ORDER_CHANGES_ENABLE -> featureParams.buildFeatureToggle()

            IS_PRIORITY_TAG_INTERCOM_ENABLED -> featureParams.buildFeatureToggle()

            IS_IDEAL_PAYMENT_ENABLED -> featureParams.buildFeatureToggle()

            IS_RZD_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            IS_PUSH_NOTIFICATION_ENABLED -> featureParams.buildFeatureToggle()

            IS_PRICE_CHANGED_DIALOG_ENABLED -> featureParams.buildFeatureToggle()

            IS_GOOGLE_PAY_ENABLED -> featureParams.buildFeatureToggle()

            IS_FLIGHT_CHANGES_ENABLED -> featureParams.buildFeatureToggle()

            IS_PDF_PRELOAD_ENABLED -> featureParams.buildFeatureToggle()

            IS_NEW_VIP_STATUS_ENABLED -> featureParams.buildFeatureToggle()

            IS_VISIBLE_VIP_BONUSES_MAIN_FLOW_ENABLED -> featureParams.buildFeatureToggle()

            IS_PRICE_SUB_AVAILABLE -> featureParams.buildFeatureToggle()

            IS_ANC_CROSS_SALES_ENABLED -> featureParams.buildFeatureToggle()

            IS_ANC_POST_SALES_ENABLED -> featureParams.buildFeatureToggle()

            IS_HOTELS_TAB_ENABLED -> featureParams.buildFeatureToggle()

            IS_VIP_ENABLED -> featureParams.buildFeatureToggle()

            IS_REFUND_BOOSTER_ENABLED -> featureParams.buildFeatureToggle()

            IS_NEW_ADD_CARD_SCREEN_ENABLED -> featureParams.buildFeatureToggle(isDeveloping = true)

            // Params
            AB_TESTS -> featureParams.buildFeatureParam(defaultValue = "")

            // The default is the companion's list joined into one comma-separated string.
            PRODUCT_SUBGROUP_WHITE_LIST -> featureParams.buildFeatureParam(
                defaultValue = PRODUCT_SUBGROUP_WHITE_LIST_DEFAULT,
            )

            APPS_FLYER_HOST -> featureParams.buildFeatureParam(defaultValue = "appsflyersdk.com")

            SETTING_PRESET -> featureParams.buildFeatureParam(defaultValue = "")

            INAPP_UPDATES -> featureParams.buildFeatureParam(defaultValue = "")

            GUARANTEE_TUNING_CONVERSION_RAW -> featureParams.buildFeatureParam(defaultValue = "")

            MIN_SUPPORT_ANDROID_API -> featureParams.buildFeatureParam(defaultValue = "")

            PRIORITY_SUPPORT_PREPICKED_TARIFF -> featureParams.buildFeatureParam(defaultValue = "minimum")

            AUTO_REFUND_CALCULATION_EXPIRE_TIMEOUT -> featureParams.buildFeatureParam(defaultValue = "")

            FLEXIBLE_DATES_INTERVAL -> featureParams.buildFeatureParam(
                defaultValue = FLEXIBLE_DATES_INTERVAL_DEFAULT,
            )

            FLEXIBLE_DATES_COUNT_DAY -> featureParams.buildFeatureParam(
                defaultValue = FLEXIBLE_DATES_COUNT_DAY_DEFAULT,
            )

            MEAL_ANCILLARY_MAX_PRODUCTS -> featureParams.buildFeatureParam(
                defaultValue = MEAL_ANCILLARY_MAX_PRODUCTS_DEFAULT,
            )

            AVAILABLE_MARKETING_NOTIFICATIONS_CURRENCIES -> featureParams.buildFeatureParam(defaultValue = "RUB")

            AVAILABLE_MARKETING_EMAIL_CURRENCIES -> featureParams.buildFeatureParam(defaultValue = "RUB")

            AVAILABLE_PRICE_SUBSCRIPTIONS_CURRENCIES -> featureParams.buildFeatureParam(defaultValue = "RUB")

            AIRLINES_WITH_PAID_ONLINE_REGISTRATION -> featureParams.buildFeatureParam(defaultValue = "")

            // The only parameter marked as developing.
            DOCUMENT_VISIBLE_VARIANT -> featureParams.buildFeatureParam(
                defaultValue = "",
                isDeveloping = true,
            )
        }
    }

    // Rebuilds the state of every enum entry from the same pair of maps, so one emitted map never
    // mixes values from different emissions.
    private fun buildAllStates(
        remoteConfigParamsMap: Map<String, String>,
        debugMenuConfigData: DebugConfigData,
    ): Map<String, ConfigState> = FeatureKeys.entries.associate { featureKey ->
        featureKey.key to buildConfigState(
            featureKey,
            remoteConfigParamsMap,
            debugMenuConfigData.featuresConfigParamsMap
        )
    }

    // second is the remote map and third the debug map. A key missing from either gives null
    // there, and a present value goes through parseBoolean. How the remote value, debug value and
    // default rank against each other is left to ConfigState.FeatureToggle.
    private fun Triple<FeatureKeys, Map<String, String>, Map<String, String>>.buildFeatureToggle(
        isDeveloping: Boolean = false,
        defaultValue: Boolean = false,
    ): ConfigState.FeatureToggle = ConfigState.FeatureToggle(
        first.title,
        isDeveloping,
        second[first.key]?.parseBoolean(),
        third[first.key]?.parseBoolean(),
        defaultValue,
    )

    // Same layout as buildFeatureToggle, but values stay raw strings, including empty ones, and a
    // missing key still gives null.
    private fun Triple<FeatureKeys, Map<String, String>, Map<String, String>>.buildFeatureParam(
        defaultValue: String,
        isDeveloping: Boolean = false,
    ): ConfigState.FeatureParam = ConfigState.FeatureParam(
        first.title,
        isDeveloping,
        second[first.key],
        third[first.key],
        defaultValue,
    )

    // Matches exactly and case-sensitively: "enabled" gives true, but "Enabled" or "1" gives
    // false, as does any unknown string.
    private fun String.parseBoolean(): Boolean = when (this) {
        TRUE, ENABLED, DEFAULT_ENABLED -> true
        // Listed for readability; these strings reach the same false as the else branch.
        FALSE, DISABLED, DEFAULT_DISABLED -> false
        else -> false
    }

    // Inside with, add resolves against disposables as the innermost receiver, so the call
    // forwards to it instead of recursing into this method.
    override fun add(disposable: Disposable) {
        with(disposables) { add(disposable) }
    }

    companion object {
        /**
         * These are the recognised toggle strings in the config maps; each default_ form parses
         * the same as its plain form.
         */
        private const val ENABLED = "enabled"
        private const val DEFAULT_ENABLED = "default_enabled"
        private const val DISABLED = "disabled"
        private const val DEFAULT_DISABLED = "default_disabled"
        private const val TRUE = "true"
        private const val FALSE = "false"

        // Params default values

        private const val MEAL_ANCILLARY_MAX_PRODUCTS_DEFAULT = "1"
        /**
         * Parameter defaults are strings because buildFeatureParam takes a String default.
         */
        private const val FLEXIBLE_DATES_INTERVAL_DEFAULT = "7"
        private const val FLEXIBLE_DATES_COUNT_DAY_DEFAULT = "30"
        /**
         * Not const because it is computed at run time; joinToString yields
         * "travelfusion_baggage,pobeda_baggage,..." with no spaces.
         */
        private val PRODUCT_SUBGROUP_WHITE_LIST_DEFAULT = listOf(
            "travelfusion_baggage",
            "pobeda_baggage",
            "sirena_baggage",
            "su_baggage",
            "pegasus_baggage",
            "u6_baggage",
            "dp_seat_selection",
            "su_seat_selection",
            "u6_seat_selection",
            "sirena_seat_selection",
            "kb_refund",
            "online_selvevia",
            "online_selvevia_dp",
            "virtual_interline_insurance",
            "air_arabia_baggage"
        ).joinToString(",")
    }
}
