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
     * The bonus screen shows its own toolbar; no setting of the server turns it off.
     */
    val isToolbarEnabled: Boolean get() = true

    /**
     * Price subscriptions are offered (the IS_PRICE_SUB_AVAILABLE toggle).
     */
    val isBraraRiaEnabled: Boolean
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
     * The most meals a passenger may order on a segment (MEAL_ANCILLARY_MAX_PRODUCTS, held as
     * priority), or null when unset.
     */
    val maxMealsCount: Int? get() = priority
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
     * The hotels tab is shown (the flag that TabStateStore lays the tabs out by).
     */
    fun isHotelsTabEnabled(): Boolean = default
}
