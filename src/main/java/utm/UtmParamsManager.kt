package utm

import android.content.SharedPreferences
import android.net.Uri
import java.util.concurrent.TimeUnit

/**
 * Keeps the campaign (UTM) parameters that brought the user in, from a deep link or from the
 * install attribution, until they expire. Each value is stored with its own expiry time.
 */
class UtmParamsManager(
    private val preferences: SharedPreferences,
    private val now: () -> Long = System::currentTimeMillis,
) {

    /**
     * Stores the UTM parameters of [link] that it has; the others keep their earlier values.
     */
    fun saveLink(link: String, expireInDays: Int) {
        val uri = Uri.parse(link)
        val values = LINK_PARAMS.mapNotNull { key -> uri.getQueryParameter(key)?.takeIf { it.isNotBlank() }?.let { key to it } }
        save(values.toMap(), expireInDays)
    }

    /**
     * Stores the campaign of an install attribution: its media source, campaign, channel,
     * keywords and ad stand for the UTM source, campaign, medium, term and content.
     */
    fun saveConversionData(conversionData: Map<String, Any?>, expireInDays: Int) {
        val values = CONVERSION_PARAMS.mapNotNull { (from, to) ->
            (conversionData[from] as? String)?.takeIf { it.isNotBlank() }?.let { to to it }
        }
        save(values.toMap(), expireInDays)
    }

    /**
     * Drops the values whose time has passed.
     */
    fun initialize() {
        val editor = preferences.edit()
        LINK_PARAMS.forEach { key ->
            if (preferences.getLong(expiryKey(key), 0L) <= now()) {
                editor.remove(valueKey(key)).remove(expiryKey(key))
            }
        }
        editor.apply()
    }

    /**
     * Whether [link] names a campaign source.
     */
    fun checkValidUTM(link: String): Boolean =
        !Uri.parse(link).getQueryParameter(UTM_SOURCE).isNullOrBlank()

    /**
     * The partner tag of the link, or its UTM source when it has no tag.
     */
    fun getTag(): String? = read(TAG) ?: read(UTM_SOURCE)

    fun utmSource(): String? = read(UTM_SOURCE)

    fun utmMedium(): String? = read(UTM_MEDIUM)

    fun utmCampaign(): String? = read(UTM_CAMPAIGN)

    fun utmTerm(): String? = read(UTM_TERM)

    fun utmContent(): String? = read(UTM_CONTENT)

    /**
     * The partner marker of the link that brought the user, sent with a new booking.
     */
    fun marker(): String? = read(MARKER)

    private fun save(values: Map<String, String>, expireInDays: Int) {
        if (values.isEmpty()) return
        val expiry = now() + TimeUnit.DAYS.toMillis(expireInDays.toLong())
        val editor = preferences.edit()
        values.forEach { (key, value) ->
            editor.putString(valueKey(key), value).putLong(expiryKey(key), expiry)
        }
        editor.apply()
    }

    private fun read(key: String): String? =
        if (preferences.getLong(expiryKey(key), 0L) > now()) preferences.getString(valueKey(key), null) else null

    private fun valueKey(key: String) = "utm_param_$key"

    private fun expiryKey(key: String) = "utm_param_${key}_expires"

    private companion object {
        const val TAG = "tag"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_TERM = "utm_term"
        const val UTM_CONTENT = "utm_content"
        const val MARKER = "marker"

        val LINK_PARAMS = listOf(TAG, UTM_SOURCE, UTM_MEDIUM, UTM_CAMPAIGN, UTM_TERM, UTM_CONTENT, MARKER)

        val CONVERSION_PARAMS = listOf(
            "media_source" to UTM_SOURCE,
            "campaign" to UTM_CAMPAIGN,
            "af_channel" to UTM_MEDIUM,
            "af_keywords" to UTM_TERM,
            "af_ad" to UTM_CONTENT,
        )
    }
}
