/*
 * Holds what a baggage row needs to render: an icon choice, its text, and optional span colour
 * with index offsets.
 */
package app.search.model4

import text.UiText

data class BaggageUiData(
    val baggageImage: BaggageImage,
    val baggageText: UiText,
    val spannableParams: BaggageSpannableParams?
) {

    data class BaggageSpannableParams(
        val color: Int,
        val startIndexOffset: Int,
        val endIndexOffset: Int
    )

    enum class BaggageImage{
        CHECK_OK,
        PRICE,
        NO_INFO,
        CROSS
    }
}
