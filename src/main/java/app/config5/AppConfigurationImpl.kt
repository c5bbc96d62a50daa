/*
 * Answers every AppConfiguration property by looking up its FeatureKeys entry in configStateMap on
 * each read, with nothing cached. Text parameters are reshaped on the way out: split into lists,
 * parsed as numbers, or passed through nullIfBlank. Toggles are returned as they are. active2 does
 * not read the map and asks the injected checker instead. abTests hands the AB_TESTS parameter to
 * a fresh AbTestResolver. A few properties at the end return fixed values.
 */
package app.config5

import app.locale.codes.CountryCode
import ru.zenvinex.config.data.model.ConfigState
import ru.zenvinex.config.data.model.FeatureKeys
import ru.zenvinex.core.main.utils.nullIfBlank

data class AppConfigurationImpl(
    private val checker: (externalService: ExternalService) -> Boolean,
    private val configStateMap: Map<String, ConfigState>,
    private val isBuildInternal: Boolean
) : AppConfiguration {

    /**
     * Precondition: the key must be present as a FeatureParam. A missing key, or a key holding
     * another state kind, makes the cast throw.
     */
    private fun getStringFeature(featureKey: FeatureKeys): String {
        return (configStateMap[featureKey.key] as ConfigState.FeatureParam).valueWithDebug
    }

    /**
     * Precondition: the key must be present as a FeatureToggle. Otherwise the cast throws, as with
     * getStringFeature.
     */
    private fun getToggleFeature(featureKey: FeatureKeys): Boolean {
        return (configStateMap[featureKey.key] as ConfigState.FeatureToggle).valueWithDebug
    }

    /**
     * Delegates to the constructor's predicate. It is called on every read of a property that uses
     * it, so the answer can change between reads.
     */
    private fun checkByPredicate(externalService: ExternalService): Boolean {
        return checker(externalService)
    }

    override val available: Boolean
        get() = getToggleFeature(FeatureKeys.IS_MAIN_SCREEN_ANIMATION_ENABLED)
    override val active: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PRIORITY_TAG_INTERCOM_ENABLED)
    /**
     * Example: "SU, S7" gives [SU, S7]. AppConfiguration.getLanguage returns this list for step
     * 2's online registration block.
     */
    override val options: List<String>
        get() = getStringFeature(FeatureKeys.AIRLINES_WITH_PAID_ONLINE_REGISTRATION).splitToList()
    override val title: String
        get() = getStringFeature(FeatureKeys.APPS_FLYER_HOST)
    /**
     * Backs isDefaultLocalizationEnabled and isBelneNiaEnabledForAllCountries in AppConfiguration.
     */
    override val hidden: Boolean
        get() = getToggleFeature(FeatureKeys.IS_FOREIGN_CURRENCY_CALENDAR_PRICE_ENABLED)
    override val marketingEmailCurrencies: List<String>
        get() = getStringFeature(FeatureKeys.AVAILABLE_MARKETING_EMAIL_CURRENCIES).splitToList()
    override val enabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PUSH_NOTIFICATION_ENABLED)
    override val isPinned: Boolean
        get() = getToggleFeature(FeatureKeys.COMPOSITE_TRIP_SELECTION_ENABLED)
    override val isBraraRiaEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PRICE_SUB_AVAILABLE)
    override val selected: Boolean
        get() = getToggleFeature(FeatureKeys.TRENDING_ROUTES)
    override val temporary: Boolean
        get() = getToggleFeature(FeatureKeys.IS_UKRAINE_WARNING_INFO_VISIBLE)
    override val guaranteeTuningConversionRaw: String?
        get() = getStringFeature(FeatureKeys.GUARANTEE_TUNING_CONVERSION_RAW).nullIfBlank()
    override val marketingNotificationsCurrencies: List<String>
        get() = getStringFeature(FeatureKeys.AVAILABLE_MARKETING_NOTIFICATIONS_CURRENCIES).splitToList()
    override val muted: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NATIONALITY_NEW_FIELD_ENABLED)
    override val open: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NEW_ADD_CARD_SCREEN_ENABLED)
    override val online: Boolean
        get() = getToggleFeature(FeatureKeys.HORIZONTAL_TARIFF_SCROLLING)
    /**
     * Read by AppConfiguration as isSeatSelectionEnabled.
     */
    override val readOnly: Boolean
        get() = getToggleFeature(FeatureKeys.SEAT_SELECTION_AFTER_FIRST_STEP)
    /**
     * "3" gives 3, while a blank or non-numeric value gives null. Read as maxMealsCount.
     */
    override val priority: Int?
        get() = getStringFeature(FeatureKeys.MEAL_ANCILLARY_MAX_PRODUCTS).toIntOrNull()
    /**
     * AppConfiguration also exposes this value as resultsPerPage and maxPassengers.
     */
    override val flexibleDatesCountDay: Int?
        get() = getStringFeature(FeatureKeys.FLEXIBLE_DATES_COUNT_DAY).toIntOrNull()
    override val upperBound: Int?
        get() = getStringFeature(FeatureKeys.FLEXIBLE_DATES_INTERVAL).toIntOrNull()
    override val tracked: Boolean
        get() = getToggleFeature(FeatureKeys.IS_CABIN_CLASS_CHIPS_ENABLED)
    /**
     * Returned by getTariffKey without any blank check.
     */
    override val source: String
        get() = getStringFeature(FeatureKeys.PRIORITY_SUPPORT_PREPICKED_TARIFF)
    /**
     * Read as showGuaranteeForConvert.
     */
    override val secure: Boolean
        get() = getToggleFeature(FeatureKeys.GUARANTEE_TUNING_CONVERSION)
    override val visible: Boolean
        get() = getToggleFeature(FeatureKeys.IS_SETTING_COUNTRY_SELECTOR_ENABLED)
    /**
     * Read as resultsConfig, the promotions on search results.
     */
    override val locked: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PROMO_TICKET_ENABLED)
    override val label: String?
        get() = getStringFeature(FeatureKeys.SETTING_PRESET).nullIfBlank()
    /**
     * Not a remote key: each read asks the checker about GOOGLE_PLAY_SERVICES.
     */
    override val active2: Boolean
        get() = checkByPredicate(ExternalService.GOOGLE_PLAY_SERVICES)
    /**
     * Backs rzdEnabled, which in turn feeds isRzdEnabled, flagEnabled and isFiltersChanged.
     */
    override val isTrainOrdersEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_RZD_ENABLED)
    /**
     * Read as showNewFilterMarker.
     */
    override val synced: Boolean
        get() = getToggleFeature(FeatureKeys.SHOW_NEW_FILTER_MARKER)
    /**
     * Builds a new resolver on every read, so the labels reflect the map's current values. On
     * internal builds the list ends with "develop".
     */
    override val abTests: List<String>
        get() = AbTestResolver(configStateMap, isBuildInternal).getAbTestValues(getStringFeature(FeatureKeys.AB_TESTS))

    override val valid: Boolean
        get() = getToggleFeature(FeatureKeys.IS_FLEXIBLE_DATES_ENABLED)
    override val vipEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_VIP_ENABLED)
    override val dismissed: Boolean
        get() = getToggleFeature(FeatureKeys.IS_RZD_TICKET_BANNER_ENABLED)
    override val allowed: Boolean
        get() = getToggleFeature(FeatureKeys.EXECUTE_REFUND_TO_BACKGROUND)
    /**
     * Read as isHotelsTabEnabled.
     */
    override val default: Boolean
        get() = getToggleFeature(FeatureKeys.IS_HOTELS_TAB_ENABLED)
    override val required: Boolean
        get() = getToggleFeature(FeatureKeys.IS_REFUND_BOOSTER_ENABLED)

    override val minSupportAndroidApi: Int?
        get() = getStringFeature(FeatureKeys.MIN_SUPPORT_ANDROID_API).toIntOrNull()
    override val flightChangesEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_FLIGHT_CHANGES_ENABLED)
    override val isPdfPreloadEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PDF_PRELOAD_ENABLED)
    override val isLocationNewOnHomeSelectedOn: Boolean
        get() = getToggleFeature(FeatureKeys.IS_SEARCH_TO_COUNTRY_ENABLED)
    override val priceMapEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.PRICE_MAP)

    /**
     * Reads the same INAPP_UPDATES key as token, so both give the same value.
     */
    override fun getAppUpdates(): String? = getStringFeature(FeatureKeys.INAPP_UPDATES).nullIfBlank()

    override val paused: Boolean
        get() = getToggleFeature(FeatureKeys.IS_KUPI_GPT_ENABLED)
    override val googlePayEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_GOOGLE_PAY_ENABLED)
    override val cached: Boolean
        get() = getToggleFeature(FeatureKeys.IS_COMPELLED_AUTO_REFUND_ENABLED)
    override val supported: Boolean
        get() = getToggleFeature(FeatureKeys.IS_REFUND_SMARTS_ENABLED)
    override val loaded: Boolean
        get() = getToggleFeature(FeatureKeys.IS_BUTTONS_FOR_3DS_AVAILABLE)
    override val isNewOrderChangesEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NEW_ORDER_CHANGES_ENABLE)
    /**
     * Read as isChildSeatValidationEnabled.
     */
    override val archived: Boolean
        get() = getToggleFeature(FeatureKeys.CHILD_SEAT_VALIDATION)
    override val highlighted: Boolean
        get() = getToggleFeature(FeatureKeys.IS_DOCUMENT_TYPE_NEW_FIELD_ENABLED)

    override val editable: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NOT_BLOCKING_STEP_1_EXPERIMENT_ENABLED)
    override val isRecent: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NEW_ORDER_SCREEN_ENABLED)
    override val items: List<String>
        get() = getStringFeature(FeatureKeys.AVAILABLE_PRICE_SUBSCRIPTIONS_CURRENCIES).splitToList()
    override val token: String?
        get() = getStringFeature(FeatureKeys.INAPP_UPDATES).nullIfBlank()
    override val enabled2: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PRICE_CHANGED_DIALOG_ENABLED)
    /**
     * Read as isCarrierGroupingEnabled.
     */
    override val public: Boolean
        get() = getToggleFeature(FeatureKeys.IS_DIRECT_FLIGHT_BLOCK_ENABLED)
    /**
     * Read as isSearchResultsComposeEnabled.
     */
    override val experimental: Boolean
        get() = getToggleFeature(FeatureKeys.IS_COMPOSE_FILTER_ENABLED)
    override val oldAndroidVersionBannerEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_OLD_ANDROID_VERSION_BANNER_ENABLED)
    /**
     * One toggle feeds bookingSettings, isBonusesVisible and isBonusesMainFlowVisible alike.
     */
    override val linked: Boolean
        get() = getToggleFeature(FeatureKeys.IS_VISIBLE_VIP_BONUSES_MAIN_FLOW_ENABLED)
    override val key: String
        get() = getStringFeature(FeatureKeys.DOCUMENT_VISIBLE_VARIANT)
    override val removable: Boolean
        get() = getToggleFeature(FeatureKeys.IS_TENDING_ROUTES_TAGS_HIDDEN)
    /**
     * Read as isInsurancePacketsEnabled.
     */
    override val dirty: Boolean
        get() = getToggleFeature(FeatureKeys.IS_INSURANCE_PACKETS_ENABLED)
    override val isRailwayRouteSearchEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_SMART_INFO_SHOWN)
    override val enabledByUser: Boolean
        get() = getToggleFeature(FeatureKeys.IS_WHATS_NEW_ENABLED)
    override val verified: Boolean
        get() = getToggleFeature(FeatureKeys.IS_NEW_AUTH_SERVICE_ENABLED)
    /**
     * Read as isPriceChartEnabled.
     */
    override val favorite: Boolean
        get() = getToggleFeature(FeatureKeys.IS_PRICE_CHART_ENABLED)
    /**
     * Read as isInAppReviewEnabled.
     */
    override val reserved: Boolean
        get() = getToggleFeature(FeatureKeys.IS_IN_APP_REVIEW_ENABLED)
    /**
     * Parsed as a Long, so a blank or non-numeric value gives null.
     */
    override val timestamp: Long?
        get() = getStringFeature(FeatureKeys.AUTO_REFUND_CALCULATION_EXPIRE_TIMEOUT).toLongOrNull()

    override val ancLormeToEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_ANC_CROSS_SALES_ENABLED)
    override val ancOblaVoEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_ANC_POST_SALES_ENABLED)
    override val productSubgroupWhiteList: List<String>
        get() = getStringFeature(FeatureKeys.PRODUCT_SUBGROUP_WHITE_LIST).splitToList()


    /**
     * Also exposed as isSuccessful for the payment configuration.
     */
    override val sbpPaymentEnabled: Boolean
        get() = getToggleFeature(FeatureKeys.IS_SBP_PAYMENT_ENABLED)
    // The remote config names no key for these three: the new form and the fix stay off; the payment
    // step's management (change the method, cancel the payment) is on.
    override val isNewPaymentFormEnabled: Boolean
        get() = false
    override val isPaymentManagementEnabled: Boolean
        get() = true
    override val isEnableInsuranceTravelGuardianFix: Boolean
        get() = false

    /**
     * A fixed single-entry list holding only RU, not taken from the remote map.
     */
    override val marketRuCountries: List<CountryCode>
        get() = listOf(CountryCode("RU"))
}
