/*
 * Serializable range-slider state for the transfer-duration filter, with hint texts for both ends
 * of the slider.
 */
package app.search.filters

import java.io.Serializable
import text.UiText
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange

/**
 * selectedTime defaults to the whole timeRange, so nothing is narrowed until a caller sets it.
 */
data class TransferDurationState(
    val timeRange: ComparableRange<Float> = (0f..0f),
    val steps: Int = 0,
    val filterId: FilterId = FilterId.Empty,
    val categoryType: CategoryType = CategoryType.TRANSFER_DURATION,
    val selectedTime: ComparableRange<Float> = timeRange,
    val hintStart:UiText =UiText.of(""),
    val hintEnd:UiText = UiText.of(""),
    val stepSize:Float = 30f
) : Serializable
