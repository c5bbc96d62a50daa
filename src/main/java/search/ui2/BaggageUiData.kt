/*
 * Bundles a baggage icon kind, its text and an optional span color with start and end index
 * offsets for styling that text.
 */
package search.ui2

import text.UiText

data class BaggageUiData(
    val baggageImage: BaggageImage,
    val baggageText: UiText,
    val spannableParams: BaggageSpannableParams?,
) {

    data class BaggageSpannableParams(
        val color: Int,
        val startIndexOffset: Int,
        val endIndexOffset: Int,
    )

    enum class BaggageImage {
        CHECK_OK, PRICE, NO_INFO, CROSS
    }
}
