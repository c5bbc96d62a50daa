package appupdates

/**
 * An update rule as the config's JSON holds it; a field may be missing.
 */
class UpdateVersionDto(
    val versionCode: Int? = null,
    val mobileVersion: String? = null,
    val forceUpdateAfterVersion: Int? = null,
)
