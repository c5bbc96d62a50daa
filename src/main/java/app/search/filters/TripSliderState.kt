/*
 * Serializable slider state for the trip filter, pairing start and end dates with a float range
 * and a selected sub-range.
 */
package app.search.filters

import java.io.Serializable
import java.util.Date
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange

/**
 * Both dates default to the time of construction, and selectedTime defaults to the full timeRange.
 */
data class TripSliderState(
    val filterId: FilterId = FilterId.TripSlider,
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val timeRange: ComparableRange<Float> = (0f..0f),
    val steps: Int = 0,
    val selectedTime: ComparableRange<Float> = timeRange,
    val stepSize:Float = 30f
) : Serializable
