/*
 * Builds the list of host replacement entries that pair a titled service with its configured base
 * URL and any replacement URL stored under that title in the debug config repository.
 * HostKeeperImpl reads BaseUrlConfig for the base URLs and
 * DebugConfigRepository.urlsConfigParamsMap for the overrides, building a fresh list each time it
 * is asked. Only internal builds get entries; any other build gets an empty list, and then neither
 * source is read.
 */
package ru.zenvinex.api_impl.tools.debug_url_substitution

import baseurl.BaseUrlConfig
import app.settings2.DebugConfigRepository
import hosts.HostKeeper
import hosts.HostReplacement

/**
 * The three constructor values are kept exactly as passed in. isBuildInternal alone decides
 * between the full list and an empty one, and debugConfigRepo is read only through
 * urlsConfigParamsMap.
 */
class HostKeeperImpl(
    private val debugConfigRepo: DebugConfigRepository,
    private val isBuildInternal: Boolean,
    private val baseUrlConfig: BaseUrlConfig
) : HostKeeper {

    /**
     * The config map and every BaseUrlConfig accessor are read again on each call, so a debug URL
     * changed after construction appears on the next call without recreating this object. Several
     * titles take baseUrlConfig.main() as their base URL, so they share one starting host while
     * each can still get its own replacement URL.
     */
    override fun getHostReplacements(): List<HostReplacement> {
        // The title string is also the map key: the "Geo" entry is looked up under exactly "Geo".
        // A title with no entry in the map gives an empty string rather than null, so
        // urlFromDebugConfig is never null. Renaming a title therefore also changes which stored
        // override it reads.
        fun findUrlInDebugConfig(key: String): String = debugConfigRepo.urlsConfigParamsMap[key].orEmpty()

        // Each entry writes its title twice, once as the label and once in the lookup call; when
        // adding a service, keep the two strings identical or its override will always come back
        // empty. listOf keeps the entries in the order they are written here.
        return if (isBuildInternal) listOf(
            HostReplacement(
                title = "Booking and Payment",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Booking and Payment")
            ),
            HostReplacement(
                title = "Price map",
                baseUrl = baseUrlConfig.priceMap().url,
                urlFromDebugConfig = findUrlInDebugConfig("Price map")
            ),
            HostReplacement(
                title = "Low price calendar (LPC)",
                baseUrl = baseUrlConfig.lowFennoRex().url,
                urlFromDebugConfig = findUrlInDebugConfig("Low price calendar (LPC)")
            ),
            HostReplacement(
                title = "New Search",
                baseUrl = baseUrlConfig.newSearch().url,
                urlFromDebugConfig = findUrlInDebugConfig("New Search")
            ),
            HostReplacement(
                title = "Auth",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Auth")
            ),
            HostReplacement(
                title = "Price Subscription",
                baseUrl = baseUrlConfig.braraRia().url,
                urlFromDebugConfig = findUrlInDebugConfig("Price Subscription")
            ),
            HostReplacement(
                title = "Booking Pushes",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Booking Pushes")
            ),
            HostReplacement(
                title = "Pdf Loading",
                baseUrl = baseUrlConfig.pdfLoading().url,
                urlFromDebugConfig = findUrlInDebugConfig("Pdf Loading")
            ),
            HostReplacement(
                title = "Social Networks",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Social Networks")
            ),
            HostReplacement(
                title = "Analytics",
                baseUrl = baseUrlConfig.analytics().url,
                urlFromDebugConfig = findUrlInDebugConfig("Analytics")
            ),
            HostReplacement(
                title = "Static Text",
                baseUrl = baseUrlConfig.staticText().url,
                urlFromDebugConfig = findUrlInDebugConfig("Static Text")
            ),
            HostReplacement(
                title = "Geo",
                baseUrl = baseUrlConfig.geo().url,
                urlFromDebugConfig = findUrlInDebugConfig("Geo")
            ),
            HostReplacement(
                title = "GalveNor",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("GalveNor")
            ),
            HostReplacement(
                title = "File Attachments",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("File Attachments")
            ),
            HostReplacement(
                title = "Account",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Account")
            ),
            HostReplacement(
                title = "Cyrovia",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Cyrovia")
            ),
            HostReplacement(
                title = "Seat Picker",
                baseUrl = baseUrlConfig.calreNia().url,
                urlFromDebugConfig = findUrlInDebugConfig("Seat Picker")
            ),
            HostReplacement(
                title = "Railway map",
                baseUrl = baseUrlConfig.railwayMap().url,
                urlFromDebugConfig = findUrlInDebugConfig("Railway map")
            ),
            HostReplacement(
                title = "Go services",
                baseUrl = baseUrlConfig.goServices().url,
                urlFromDebugConfig = findUrlInDebugConfig("Go services")
            ),
            HostReplacement(
                title = "Config",
                baseUrl = baseUrlConfig.main().url,
                urlFromDebugConfig = findUrlInDebugConfig("Config")
            ),
            HostReplacement(
                title = "Landing",
                baseUrl = baseUrlConfig.landing().url,
                urlFromDebugConfig = findUrlInDebugConfig("Landing")
            ),
            HostReplacement(
                title = "NewAuth",
                baseUrl = baseUrlConfig.newAuth().url,
                urlFromDebugConfig = findUrlInDebugConfig("NewAuth")
            ),
            HostReplacement(
                title = "Landing",
                baseUrl = baseUrlConfig.landing().url,
                urlFromDebugConfig = findUrlInDebugConfig("Landing")
            ),
            HostReplacement(
                title = "Ip",
                baseUrl = baseUrlConfig.ip().url,
                urlFromDebugConfig = findUrlInDebugConfig("Ip")
            ),
            HostReplacement(
                title = "KupiGpt",
                baseUrl = baseUrlConfig.gptAssistant().url,
                urlFromDebugConfig = findUrlInDebugConfig("KupiGpt")
            )
        ) else emptyList()
    }
}
