package environment

import io.reactivex.rxjava3.core.Single
import language.Language
import ru.zenvinex.core.main.model.AppBrand

/**
 * What the app knows about its build, the device and this install: versions, brand, the client
 * id and the session, the user agent and the screen.
 */
interface AppEnvironmentRepository {
    val applicationId: String
    val versionCode: Int
    val versionName: String
    val osVersion: String
    val deviceVendor: String
    val deviceModel: String
    val fcmSenderId: String
    val isBuildInternal: Boolean
    val flavor: String
    val brand: AppBrand

    /**
     * Empty until [clientIdFlow] has loaded or made the id.
     */
    val clientId: String
    val clientIdFlow: Single<String>

    /**
     * A new id on each start of the process.
     */
    val sessionId: String
    val brandCode: String

    /**
     * Width and height of the display in pixels.
     */
    val screenSize: Pair<Int, Int>
    val userAgent: String
    val fontScale: Float

    val appBrand: AppBrand
        get() = brand

    /**
     * The brand whose site the app serves; its url is the site's domain.
     */
    val environment: AppBrand
        get() = brand

    fun currentEnvironment(): AppBrand = brand

    fun appBrand(): AppBrand = brand

    fun current(): AppBrand = brand

    fun currentBrand(): AppBrand = brand

    fun getAppSite(): AppBrand = brand

    fun getAppEnvironment(): AppBrand = brand

    /**
     * Internal builds may replace the service hosts and log the traffic.
     */
    val currentEnvironmentConfig: Boolean
        get() = isBuildInternal

    val isDebugMode: Boolean
        get() = isBuildInternal

    val isTestBuild: Boolean
        get() = isBuildInternal

    fun isDebug(): Boolean = isBuildInternal

    /** The brand's name, as the screens show it. */
    fun brandName(): String = brand.getTitle(AppBrand.BrandLanguage.English)

    fun isLoggingEnabled(): Boolean = isBuildInternal

    /** The system font scale, as the session events send it. */
    fun scale(): Float = fontScale

    /**
     * The languages of the app's texts that this build offers: all of them.
     */
    fun supportedLanguages(): Collection<Language> = Language.entries

    val visitId: String
        get() = sessionId

    val deviceId: String
        get() = clientId

    fun getUuid(): Single<String> = clientIdFlow

    fun getInstallationId(): Single<String> = clientIdFlow

    val appVersionCode: Int
        get() = versionCode

    fun getAppVersion(): String = versionName

    fun getApplicationVersion(): String = versionName

    fun getAgent(): String = userAgent

    fun getDeviceManufacturer(): String = deviceVendor

    fun packageName(): String = applicationId

    fun getEnvironmentName(): String = flavor

    /**
     * The package of the store that installed the app (the install events' agent).
     */
    val installerProvider: String

    /**
     * The install's token that the app's start and stop events carry: the client id.
     */
    fun getToken(): String = clientId

    /**
     * Loads the client id if it is not loaded yet; clientId holds it once the load is done.
     */
    fun refresh() {
        clientIdFlow.subscribe({}, {})
    }
}
