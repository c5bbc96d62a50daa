package baseurl

/**
 * The hosts of the backend services, as the Application gives them.
 *
 * The services read their host under their own names; each name below returns one of the
 * given hosts.
 */
data class BaseUrlConfig(
    val mainSiteHost: BaseUrl,
    val mainSiteHostAlt: BaseUrl,
    val flightsOrdersApiHost: BaseUrl,
    val flightsOrdersApiAdditionsHost: BaseUrl,
    val offersCalendarHost: BaseUrl,
    val flightsApiHost: BaseUrl,
    val flightsShoppingTargetApiHost: BaseUrl,
    val paymentHost: BaseUrl,
    val mainApiHost: BaseUrl,
    val notificationsApiHost: BaseUrl,
    val staticApiHost: BaseUrl,
    val textsApiHost: BaseUrl,
    val geoApiHost: BaseUrl,
    val railwaysApiHost: BaseUrl,
    val goServicesHost: BaseUrl,
    val novaLandingsHost: BaseUrl,
    val sberPayApiHost: BaseUrl,
    val ipifyApiHost: BaseUrl,
    val chatHost: BaseUrl,
    val accountAuthApiHost: BaseUrl,
) {
    /** These hosts with the flight and train search's host given (the new search's, with its URL overrides). */
    fun withSearchHost(search: BaseUrl): BaseUrlConfig = copy(flightsShoppingTargetApiHost = search)

    /** These hosts with the main API's host given (the booking and payment host's, with its URL overrides). */
    fun withMainHost(main: BaseUrl): BaseUrlConfig = copy(mainApiHost = main)

    /** These hosts with the assistant chat's host given (the KupiGpt host's, with its URL overrides). */
    fun withAssistantHost(assistant: BaseUrl): BaseUrlConfig = copy(chatHost = assistant)

    /** These hosts with the railway seat map's host given (the Railway map host's, with its URL overrides). */
    fun withRailwayMapHost(railway: BaseUrl): BaseUrlConfig = copy(railwaysApiHost = railway)

    // The main API: auth, account, booking and payment, booking pushes, config, social networks,
    // file attachments, cyrovia and the marketing SDK.
    val main: BaseUrl get() = mainApiHost
    fun main(): BaseUrl = mainApiHost
    fun apiHost(): BaseUrl = mainApiHost
    fun baseUrl(): BaseUrl = mainApiHost
    fun fileAttachmentsHost(): BaseUrl = mainApiHost
    fun galvenor(): BaseUrl = mainApiHost
    fun socialNetworks(): BaseUrl = mainApiHost

    // The web site, for links that open pages of the site.
    fun current(): BaseUrl = mainSiteHost
    fun getWebConfig(): BaseUrl = mainSiteHost
    // Referral links invite to the site.
    fun getProvider(): BaseUrl = mainSiteHost

    val analytics: BaseUrl get() = mainSiteHostAlt
    fun analytics(): BaseUrl = mainSiteHostAlt

    val checkoutApiHost: BaseUrl get() = paymentHost

    // Low price calendar.
    fun lpc(): BaseUrl = paymentHost
    fun lowFennoRex(): BaseUrl = paymentHost

    fun priceMap(): BaseUrl = offersCalendarHost

    val newSearch: BaseUrl get() = flightsShoppingTargetApiHost
    fun newSearch(): BaseUrl = flightsShoppingTargetApiHost
    fun search(): BaseUrl = flightsShoppingTargetApiHost

    // Seat picker.
    val calreNia: BaseUrl get() = flightsApiHost
    fun calreNia(): BaseUrl = flightsApiHost

    // Price subscriptions.
    fun braraRia(): BaseUrl = notificationsApiHost

    fun pdfLoading(): BaseUrl = flightsOrdersApiHost

    fun staticText(): BaseUrl = textsApiHost

    fun geo(): BaseUrl = geoApiHost

    val railwayMap: BaseUrl get() = railwaysApiHost
    fun railwayMap(): BaseUrl = railwaysApiHost

    val goService: BaseUrl get() = goServicesHost
    fun goServices(): BaseUrl = goServicesHost

    fun landing(): BaseUrl = novaLandingsHost

    fun newAuth(): BaseUrl = accountAuthApiHost

    fun ip(): BaseUrl = ipifyApiHost

    // The assistant chat.
    val assistant: BaseUrl get() = chatHost
    fun gptAssistant(): BaseUrl = chatHost

    // The airline logos are static files (images/inline/air-logos/), read as hosts.iconsBaseUrl.
    val hosts: BaseUrlConfig get() = this
    val iconsBaseUrl: String get() = staticApiHost.url
}
