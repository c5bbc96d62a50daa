package app.main

import ru.zenvinex.core.main.model.AppBrand

/**
 * What the Application tells about its build: id, version, build type, store and brand.
 */
data class ApplicationInfo2(
    val applicationId: String,
    /**
     * Keeps increasing between published builds.
     */
    val versionCode: Int,
    val versionName: String,
    val updatesSource: BuildType,
    /**
     * The store flavor the build is made for, "googleStore".
     */
    val storeIdentifier: String,
    val appBrand: AppBrand,
) {
    val buildType: BuildType
        get() = updatesSource

    fun buildType(): BuildType = updatesSource

    val flavorName: String
        get() = storeIdentifier

    val appVersion: String
        get() = versionName

    fun versionName(): String = versionName

    fun buildInfo(): ApplicationInfo2 = this

    /**
     * The local database is named after the version code, so each version gets its own.
     */
    fun storageConfig(): Int = versionCode

    /**
     * The brand's site, whose domain the backend takes as the request's endpoint.
     */
    val config: AppBrand
        get() = appBrand

    val endpoint: AppBrand
        get() = appBrand
}
