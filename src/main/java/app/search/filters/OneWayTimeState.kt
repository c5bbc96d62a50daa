/*
 * Serializable state of one time slider: its range, step count and current value, which defaults
 * to the range start.
 */
package app.search.filters

import kotlin.ranges.ClosedFloatingPointRange
import text.UiText
import java.io.Serializable

data class OneWayTimeState(
    val timeRange: ClosedFloatingPointRange<Float> = 0f..0f,
    val steps: Int = 0,
    val filterId: FilterId = FilterId.Start,
    val categoryType: CategoryType = CategoryType.ONE_WAY_TRAVEL_TIME,
    val selectedTime: Float = timeRange.start,
    val hint: UiText = UiText.of(""),
) : Serializable
