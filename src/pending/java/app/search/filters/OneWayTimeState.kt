package app.search.filters

import progression.b_2
import text.UiText
import java.io.Serializable

/**
 * selectedTime's default is computed from timeRange only at construction, so copy(timeRange = ...)
 * keeps the old selectedTime.
 */
data class OneWayTimeState(
    val timeRange: b_2<Float> = 0f..0f,
    val steps: Int = 0,
    val filterId: FilterId = FilterId.Start,
    val categoryType: CategoryType = CategoryType.ONE_WAY_TRAVEL_TIME,
    val selectedTime: Float = timeRange.c(),
    val hint: UiText = UiText.of(""),
) : Serializable
