/*
 * Holds the old-Android banner toggle and the minimum supported API level, which is null when
 * unset.
 */
package app.config5

interface AndroidVersionSettings {
    val oldAndroidVersionBannerEnabled: Boolean
    val minSupportAndroidApi: Int?
}
