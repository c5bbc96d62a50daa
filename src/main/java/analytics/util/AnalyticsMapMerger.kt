package analytics.util

/**
 * Joins the property maps of an analytics event into one. Absent maps and null values are left
 * out; a key present in several maps keeps the value of the last one.
 */
object AnalyticsMapMerger {

    fun merge(vararg maps: Map<String, Any?>?): Map<String, Any> = buildMap {
        for (map in maps) {
            map?.forEach { (key, value) -> if (value != null) put(key, value) }
        }
    }
}
