/*
 * Moves a single outbound-and-return search stored under flat legacy keys into indexed per-trip
 * keys, then clears the legacy keys in the same write. migratePreferences reads each legacy value
 * through the private getters, which fall back to the search-form defaults or today where a key is
 * missing. It builds trip 0 from the outbound values and trip 1 from the return values with the
 * endpoints swapped. Everything goes to the store as one map. Once the legacy keys are cleared,
 * later calls return early.
 */
package app.search.form

import app.locale2.DateUtils
import app.locale2.Preferences
import searchform.SearchFormState
import rail.routing.LocationCode
import java.util.Date

class SearchFormPreferences(
    private val searchFormDefaults: SearchFormState,
    private val preferences: Preferences
) {
    // Legacy keys read by the migration and cleared once it has run.
    private val prefKeyNames = setOf(
        PREF_DEPARTURE_AIRPORT_CODE, // "PREF_DEPARTURE_AIRPORT_CODE"
        PREF_ARRIVAL_AIRPORT_CODE, // "PREF_ARRIVAL_AIRPORT_CODE"
        PREF_DATE_TO, // "PREF_DATE_TO"
        PREF_DATE_TO_END, // "PREF_DATE_TO_END"
        PREF_DATE_BACK, // "PREF_DATE_BACK"
        PREF_DATE_BACK_END, // "PREF_DATE_BACK_END"
        PREF_DATE_BACK_COUNT_MIN, // "PREF_DATE_BACK_COUNT_MIN"
        PREF_DATE_BACK_COUNT_MAX // "PREF_DATE_BACK_COUNT_MAX"
    )

    /**
     * Read afresh on every access, so a route built for both trips reads the store twice; an
     * absent key or a null parse result falls back to the default origin.
     */
    private val departureAirport: LocationCode
        get() {
            val code = readString(PREF_DEPARTURE_AIRPORT_CODE)?.let { LocationCode.parse(it) }
            return code ?: searchFormDefaults.origin
        }

    private val arrivalAirport: LocationCode
        get() {
            val code = readString(PREF_ARRIVAL_AIRPORT_CODE)?.let { LocationCode.parse(it) }
            return code ?: searchFormDefaults.destination
        }

    private val dateBack: Date?
        get() = readDate(PREF_DATE_BACK)?.let { DateUtils.startOfDay(it) }

    private val dateBackEnd: Date?
        get() = readDate(PREF_DATE_BACK_END)?.let { DateUtils.startOfDay(it) }

    /**
     * A stored outbound date is returned as read, while the fallback is the start of today; the
     * other dates are cut to the start of day only when present.
     */
    private val dateTo: Date
        get() = readDate(PREF_DATE_TO) ?: DateUtils.startOfDay(DateUtils.now())

    private val dateToEnd: Date?
        get() = readDate(PREF_DATE_TO_END)?.let { DateUtils.startOfDay(it) }

    private val dateBackCountMin: Int?
        get() = readInt(PREF_DATE_BACK_COUNT_MIN)

    private val dateBackCountMax: Int?
        get() = readInt(PREF_DATE_BACK_COUNT_MAX)

    /**
     * Checking contains first turns an absent key into null, so callers can apply their own
     * fallbacks.
     */
    private fun readString(key: String): String? =
        if (preferences.contains(key)) preferences.getString(key, null) else null

    private fun readDate(key: String): Date? =
        if (preferences.contains(key)) preferences.getDate(key) else null

    /**
     * The -1 default is never returned for an absent key, because contains is checked first.
     */
    private fun readInt(key: String): Int? =
        if (preferences.contains(key)) preferences.getInt(key, -1) else null

    /**
     * Keys carry the trip index, so index 1 yields "PREF_DEPARTURE_CODE_TRIP_1" and so on; null
     * dates or counts are written as null values.
     */
    private fun buildTripPairs(
        index: Int,
        from: LocationCode,
        to: LocationCode,
        startDate: Date?,
        endDate: Date?,
        daysCountMin: Int? = null,
        daysCountMax: Int? = null
    ): List<Pair<String, Any?>> = listOf(
        "PREF_DEPARTURE_CODE_TRIP_$index" to from.asString(),
        "PREF_ARRIVAL_CODE_TRIP_$index" to to.asString(),
        "PREF_DATE_RANGE_START_TRIP_$index" to startDate,
        "PREF_DATE_RANGE_END_TRIP_$index" to endDate,
        "PREF_DAYS_COUNT_MIN_TRIP_$index" to daysCountMin,
        "PREF_DAYS_COUNT_MAX_TRIP_$index" to daysCountMax,
    )

    /**
     * True if at least one legacy key is still stored, which is what makes repeated migration a
     * no-op.
     */
    private fun hasAnyPreference() = prefKeyNames.any { preferences.contains(it) }

    fun migratePreferences() {
        if (!hasAnyPreference()) return

        val entries = ArrayList<Pair<String, Any?>>()
        entries += buildTripPairs(
            index = 0,
            from = departureAirport,
            to = arrivalAirport,
            startDate = dateTo,
            endDate = dateToEnd,
        )

        // The return trip is added only when a return date is read back; its day-count bounds come
        // only from the legacy min and max keys.
        if (dateBack != null) {
            entries += buildTripPairs(
                index = 1,
                from = arrivalAirport,
                to = departureAirport,
                startDate = dateBack,
                endDate = dateBackEnd,
                daysCountMin = dateBackCountMin,
                daysCountMax = dateBackCountMax,
            )
        }

        // The count depends on whether the return-date key exists, not on the parsed date, so it
        // is 2 whenever PREF_DATE_BACK is stored.
        entries.add("PREF_TRIPS_COUNT" to (if (preferences.contains(PREF_DATE_BACK)) 2 else 1))

        // Null values remove the legacy keys.
        entries += prefKeyNames.map { it to null }

        // The legacy and trip key names never overlap, so toMap drops no entries and new values
        // and removals go in one write.
        preferences += entries.toMap()
    }

    private companion object {
        private const val PREF_DEPARTURE_AIRPORT_CODE = "PREF_DEPARTURE_AIRPORT_CODE"
        private const val PREF_ARRIVAL_AIRPORT_CODE = "PREF_ARRIVAL_AIRPORT_CODE"
        private const val PREF_DATE_TO = "PREF_DATE_TO"
        private const val PREF_DATE_TO_END = "PREF_DATE_TO_END"
        private const val PREF_DATE_BACK = "PREF_DATE_BACK"
        private const val PREF_DATE_BACK_END = "PREF_DATE_BACK_END"
        private const val PREF_DATE_BACK_COUNT_MIN = "PREF_DATE_BACK_COUNT_MIN"
        private const val PREF_DATE_BACK_COUNT_MAX = "PREF_DATE_BACK_COUNT_MAX"
    }
}
