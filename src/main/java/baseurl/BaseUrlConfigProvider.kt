package baseurl

/**
 * Implemented by the Application, which gives the hosts of its build.
 */
interface BaseUrlConfigProvider {
    val baseUrlConfig: BaseUrlConfig

    /** The main site's address, which links to the site start from. */
    val baseUrl: String
        get() = baseUrlConfig.mainSiteHost.url
}
