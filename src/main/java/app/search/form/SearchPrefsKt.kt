/*
 * Defines preference keys for the search form and converts search values to and from the strings
 * stored under them. parseAnyValue turns a stored string into a location, a country or a
 * comma-separated composite, and toPrefString writes values back in the same form. The two public
 * parsers narrow the result to Target or Origin and return null when the parsed value is not of
 * that type.
 */
package app.search.form

import app.search.query.AnyWhereTarget
import app.search.query.CodedValue
import app.search.query.CompositeTarget
import app.search.query.CountryCode
import app.search.query.LocationTarget
import app.search.query.Origin
import app.search.query.Target
import app.locale.codes.CountryCode as CountryIsoCode
import rail.routing.LocationCode

const val PREF_TRIPS_COUNT = "PREF_TRIPS_COUNT"
private const val PREF_CHILDREN_AGES = "PREF_CHILDREN_AGES"
private const val PREF_ADULTS = "PREF_ADULTS"
private const val PREF_CABIN_CLASS = "PREF_CABIN_CLASS"
const val PREF_DATE_RANGE_START_TRIP = "PREF_DATE_RANGE_START_TRIP_"
const val PREF_DATE_RANGE_END_TRIP = "PREF_DATE_RANGE_END_TRIP_"
const val PREF_DEPARTURE_CODE_TRIP = "PREF_DEPARTURE_CODE_TRIP_"
const val PREF_ARRIVAL_CODE_TRIP = "PREF_ARRIVAL_CODE_TRIP_"
const val PREF_DAYS_COUNT_MIN_TRIP = "PREF_DAYS_COUNT_MIN_TRIP_"
const val PREF_DAYS_COUNT_MAX_TRIP = "PREF_DAYS_COUNT_MAX_TRIP_"

/**
 * The AnyWhere string is matched before generic parsing, since parseAnyValue never produces
 * AnyWhereTarget.
 */
fun parseTypedValue(value: String): Target? {
    if (value == AnyWhereTarget.asString()) return AnyWhereTarget
    // Yields null when the parsed value is not a Target.
    return parseAnyValue(value).let { it as? Target? }
}

fun parseRangeValue(value: String): Origin? {
    // Yields null when the parsed value is not an Origin.
    return parseAnyValue(value).let { it as? Origin? }
}

// A value containing ":" is a location code, a comma-separated value is a composite,
// anything else is a single country code
private fun parseAnyValue(value: String): CodedValue {
    // The colon check runs on the whole string before any comma split, so any value containing ":"
    // is handed to LocationCode.parse as one piece.
    return if (value.indexOf(":") != -1) {
        val localLocation = LocationCode.parse(value)
        LocationTarget(localLocation)
    } else {
        val codes = value.split(",")
        if (codes.size == 1) {
            CountryCode(CountryIsoCode(value))
        } else {
            // Each comma-separated piece is parsed again by this method, so "A,B" becomes a
            // composite of two country codes.
            CompositeTarget(codes.map { parseAnyValue(it) })
        }
    }
}

fun toPrefString(value: CodedValue): String {
    return when (value) {
        is LocationTarget -> value.asString()
        is CountryCode -> value.asString()
        is CompositeTarget -> value.targets.joinToString(",") { toPrefString(it) }
        AnyWhereTarget -> value.asString()
    }
}
