package app.config5

import app.locale.codes.CountryCode

/**
 * Aggregates all settings interfaces; AppConfigurationImpl implements every member listed here and
 * inherited.
 */
interface AppConfiguration : ToggleSettings,
    VisibilityFlag,
    ItemSettings,
    CurrencySettings,
    AncillaryFeatures,
    RemoteSettings,
    EnabledFlag,
    ConfigOptions,
    PaymentSettings,
    VipSettings,
    NamedFlag,
    TitledItem,
    ActiveFlag,
    AndroidVersionSettings,
    BoundsSource,
    Experimental,
    AbTestsSource,
    UserToggleable,
    PermissionFlags,
    Verifiable,
    BooleanOptions {

    val priceMapEnabled: Boolean

    /**
     * The API version that requests ask for ("v1", "v2"). No remote key names it, so it stays
     * empty and the ApiVersionProvider of app.di.FlowProviders answers ApiVersion.DEFAULT.
     */
    val apiVersion: String get() = ""

    /**
     * The search screens' flags under the names their readers use: the price chart above the
     * results (IS_PRICE_CHART_ENABLED), trains in search (the railways flag IS_RZD_ENABLED), the
     * marker on new filters (SHOW_NEW_FILTER_MARKER), the Compose results and filters screen
     * (IS_COMPOSE_FILTER_ENABLED) and the direct flights block grouped by carrier
     * (IS_DIRECT_FLIGHT_BLOCK_ENABLED).
     */
    fun isPriceChartEnabled(): Boolean = favorite

    val rzdEnabled: Boolean get() = isTrainOrdersEnabled

    fun isRzdEnabled(): Boolean = rzdEnabled

    /**
     * The suggests' railway flag (IS_RZD_ENABLED): on, the port suggests keep the train stations
     * coded by IATA; off, those coded by the railway.
     */
    fun flagEnabled(): Boolean = rzdEnabled

    val showNewFilterMarker: Boolean get() = synced

    val isSearchResultsComposeEnabled: Boolean get() = experimental

    val isCarrierGroupingEnabled: Boolean get() = public

    /**
     * The promotions on the search results (IS_PROMO_TICKET_ENABLED), as the results list's builder
     * takes them.
     */
    fun resultsConfig(): Boolean = locked

    /**
     * Prices show in the date calendar for currencies other than roubles too
     * (IS_FOREIGN_CURRENCY_CALENDAR_PRICE_ENABLED).
     */
    val isDefaultLocalizationEnabled: Boolean get() = hidden

    /** The same toggle as BalanceUseCaseImpl reads it: calendar low prices outside roubles too. */
    val isBelneNiaEnabledForAllCountries: Boolean get() = isDefaultLocalizationEnabled

    /**
     * The bonus screen shows its own toolbar; no setting of the server turns it off.
     */
    val isToolbarEnabled: Boolean get() = true

    /**
     * Step 1 compares the fare's price with the search's and asks the person when it changed; no
     * setting of the server turns it off.
     */
    val isPriceChangeCheckEnabled: Boolean get() = true

    /**
     * Bonuses are offered in the booking flow (the VIP bonuses main-flow toggle).
     */
    val bookingSettings: Boolean get() = linked

    /**
     * The bonus (VIP) program runs: orders show the points welcomed, spent and earned (the
     * IS_VIP_ENABLED toggle).
     */
    fun isBonusProgramEnabled(): Boolean = vipEnabled

    /**
     * Price subscriptions are offered (the IS_PRICE_SUB_AVAILABLE toggle).
     */
    val isBraraRiaEnabled: Boolean

    /**
     * The arrival picker opened from the home screen offers "anywhere" (the search to a country,
     * IS_SEARCH_TO_COUNTRY_ENABLED).
     */
    val isLocationNewOnHomeSelectedOn: Boolean
    val flightChangesEnabled: Boolean
    val isPdfPreloadEnabled: Boolean

    /**
     * Insurance packets are offered on step 2 (the IS_INSURANCE_PACKETS_ENABLED toggle, held as dirty).
     */
    val isInsurancePacketsEnabled: Boolean get() = dirty

    /**
     * The connection guarantee is offered for converted flights (the GUARANTEE_TUNING_CONVERSION
     * toggle, held as secure).
     */
    val showGuaranteeForConvert: Boolean get() = secure

    /**
     * Seats are offered after the first booking step (the SEAT_SELECTION_AFTER_FIRST_STEP toggle,
     * held as readOnly).
     */
    val isSeatSelectionEnabled: Boolean get() = readOnly

    /**
     * Child seats are checked against the adults' seats on the seat map (the CHILD_SEAT_VALIDATION
     * toggle, held as archived).
     */
    val isChildSeatValidationEnabled: Boolean get() = archived

    /**
     * The most meals a passenger may order on a segment (MEAL_ANCILLARY_MAX_PRODUCTS, held as
     * priority), or null when unset.
     */
    val maxMealsCount: Int? get() = priority

    /**
     * Bonuses are shown in the booking's main flow (the IS_VISIBLE_VIP_BONUSES_MAIN_FLOW_ENABLED
     * toggle, held as linked), under the names the payment summaries read.
     */
    val isBonusesVisible: Boolean get() = linked
    val isBonusesMainFlowVisible: Boolean get() = linked

    /**
     * The carriers (codes) whose online registration is sold with the booking
     * (AIRLINES_WITH_PAID_ONLINE_REGISTRATION, held as options), as step 2's online registration
     * block reads them.
     */
    fun getLanguage(): List<String> = options

    /** The store's in-app review after a purchase (IS_IN_APP_REVIEW_ENABLED). */
    fun isInAppReviewEnabled(): Boolean = reserved
    val active2: Boolean
    val enabled2: Boolean
    val dirty: Boolean

    /**
     * The in-app update versions as the remote configuration gives them (JSON), or null.
     */
    fun getAppUpdates(): String?

    /**
     * The countries of the Russian market, where marketing pushes are offered to users of the
     * Russian language.
     */
    val marketRuCountries: List<CountryCode>

    /**
     * The insurance offer's agreement opens as the Travel Guardian agreement (the remote toggle).
     */
    val isEnableInsuranceTravelGuardianFix: Boolean

    /**
     * The hotels tab is shown (the flag that TabStateStore lays the tabs out by).
     */
    fun isHotelsTabEnabled(): Boolean = default

    /**
     * The priority support's tariff picked in advance on step 2 (PRIORITY_SUPPORT_PREPICKED_TARIFF,
     * held as source).
     */
    fun getTariffKey(): String = source

    /**
     * The flexible dates' day count ([flexibleDatesCountDay]) under the name the search trackers
     * read for their events.
     */
    val resultsPerPage: Int? get() = flexibleDatesCountDay

    /** The same day count, as the search form's analytics reads it. */
    val maxPassengers: Int? get() = flexibleDatesCountDay

    /**
     * Whether baggage may still be changed once seats are reserved. The remote config has no key
     * for it, so baggage is read-only after the reservation.
     */
    fun isBaggageSelectableAfterReservation(): Boolean = false

    /**
     * Whether a refund request opens the Compose refund screen (RefundComposeFragment) rather than
     * RefundFragment. The remote config has no key for it, so the request opens RefundFragment.
     */
    fun isNewRefundEnabled(): Boolean = false

    /**
     * Whether pushes of the kb payment are shown. The remote config has no key for it, so they are
     * not.
     */
    fun isKbPaymentEnabled(): Boolean = false

    /**
     * Whether sign-in and linking through social networks is offered. The remote config has no key
     * for it; it is offered, as the backend lists the networks' credentials (social_network/list.json).
     */
    fun isSocialAuthEnabled(): Boolean = true

    /**
     * The remote config names no key for these: the airport availability check
     * (AirportAvailabilityChecker) and the search filters' starting state (SearchConfigProvider)
     * stay off and unsorted. isFiltersChanged is the railways flag (IS_RZD_ENABLED): on, the
     * search results keep the variants of RZD carriers (trains).
     */
    fun isAirportAvailabilityEnabled(): Boolean = false

    /**
     * SBP payment is offered (the IS_SBP_PAYMENT_ENABLED toggle), as the payment configuration
     * (PaymentConfigAdapter) gives it to the booking's methods and the SBP banks' fetch.
     */
    val isSuccessful: Boolean get() = sbpPaymentEnabled
    val isDirectOnly: Boolean get() = false
    val selectedSort: String? get() = null
    val isBaggageIncluded: Boolean get() = false
    val isFiltersChanged: Boolean get() = rzdEnabled

    /**
     * Step 1 asks for the document only when the age group allows several types or the traveller's
     * is not a passport. The remote config has no key for it, so the document follows the
     * booking's required fields alone.
     */
    fun isPassportOnlySimplificationEnabled(): Boolean = false

    /**
     * Step 1 shows the last departure date field for the fare search. The remote config has no key
     * for it, so the field stays hidden.
     */
    fun isLastDepartureDateCheckEnabled(): Boolean = false

    /**
     * The premium brand's document hint on step 1. The remote config has no key for it, so the
     * default hint shows.
     */
    fun isPremium(): Boolean = false

    /**
     * The main brand's feature and the feature-off check (MainBrandFlagEnabled,
     * SecondaryBrandOrFeatureOff). The remote config has no key for them, so both stay off.
     */
    val isMainBrandEnabled: Boolean get() = false
    val isFeatureOffCheckEnabled: Boolean get() = false
}
