/*
 * Stores attribution data (a tag, a marker and five UTM values) in Preferences through property
 * delegates, so each read and write goes straight to storage. Deep-link URIs and conversion-data
 * maps change these values only when they carry a tag, and each such change moves the expiry time
 * forward. clearExpiredAttribution runs on its own: once the stored expiry time has passed, it
 * resets the tag and removes the other values.
 */
package analytics.attribution

import android.net.Uri
import app.locale2.PreferenceKey
import app.locale2.Preferences
import app.locale2.preferenceDelegate
import utm.UtmParamsManager

class AttributionStorage(private val preferences: Preferences) : UtmParamsManager {

    override var tag by preferences.preferenceDelegate(PreferenceKey.TAG, "mob1000")
    override var marker by preferences.preferenceDelegate(PreferenceKey.MARKER, null as String?)
    override var utmCampaign by preferences.preferenceDelegate(PreferenceKey.UTM_CAMPAIGN, null as String?)
    override var utmContent by preferences.preferenceDelegate(PreferenceKey.UTM_CONTENT, null as String?)
    override var utmMedium by preferences.preferenceDelegate(PreferenceKey.UTM_MEDIUM, null as String?)
    override var utmSource by preferences.preferenceDelegate(PreferenceKey.UTM_SOURCE, null as String?)
    override var utmTerm by preferences.preferenceDelegate(PreferenceKey.UTM_TERM, null as String?)
    /**
     * Holds milliseconds since the epoch. It stays null until a tag has been applied, and while it
     * is null clearExpiredAttribution does nothing.
     */
    private var expirationDate by preferences.preferenceDelegate(PreferenceKey.ANALYTICS_EXPIRATION_DATE, null as Long?)

    override fun applyUri(uri: String, expirationDays: Int): Boolean =
        with(Uri.parse(uri)) {
            val tagParameter = getQueryParameter(PARAM_TAG)
            if (tagParameter != null) {
                tag = tagParameter
                setExpirationInDays(expirationDays)

                // Each UTM value is overwritten, so a value missing from the URI becomes null even
                // if an earlier link set it. The marker is left unchanged here.
                utmCampaign = getQueryParameter("utm_campaign")
                utmContent = getQueryParameter("utm_content")
                utmMedium = getQueryParameter("utm_medium")
                utmSource = getQueryParameter("utm_source")
                utmTerm = getQueryParameter("utm_term")

                true
            } else {
                false
            }
        }

    override fun applyConversionData(conversionData: Map<String, Any?>, expirationDays: Int) {
        (conversionData[PARAM_TAG] as? String)?.let {
            tag = it
            setExpirationInDays(expirationDays)
            // The marker is replaced even when it is absent or not a String, in which case it
            // becomes null. The UTM values are not touched.
            marker = conversionData[PARAM_MARKER] as? String
        }
    }

    override fun clearExpiredAttribution() {
        expirationDate
            ?.takeIf { System.currentTimeMillis() > it }
            ?.let { clearAttribution() }
    }

    private fun clearAttribution() {
        // Writes the same default value that the tag delegate declares, instead of removing the
        // key.
        preferences.set(PreferenceKey.TAG.key, "mob1000")
        preferences.remove(
            PreferenceKey.MARKER.key,
            PreferenceKey.UTM_CAMPAIGN.key,
            PreferenceKey.UTM_CONTENT.key,
            PreferenceKey.UTM_MEDIUM.key,
            PreferenceKey.UTM_SOURCE.key,
            PreferenceKey.UTM_TERM.key
        )
    }

    private fun setExpirationInDays(expirationDays: Int) {
        // For example, 30 days adds 30 * 86400 * 1000 = 2,592,000,000 ms to the current time.
        expirationDate = System.currentTimeMillis() + expirationDays * 86400 * 1000L
    }

    companion object {
        private const val PARAM_TAG = "tag"
        private const val PARAM_MARKER = "marker"
    }
}
