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
