package baseurl

/**
 * Implemented by the Application, which gives the hosts of its build.
 */
interface BaseUrlConfigProvider {
    val baseUrlConfig: BaseUrlConfig
}
