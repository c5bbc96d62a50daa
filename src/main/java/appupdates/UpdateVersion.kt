package appupdates

/**
 * An update rule from the config: for builds up to [versionCode] (app version [mobileVersion])
 * the update is forced from priority [forceUpdateAfterVersion].
 */
data class UpdateVersion(
    val versionCode: Int,
    val mobileVersion: String,
    val forceUpdateAfterVersion: Int,
)
