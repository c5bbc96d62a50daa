/*
 * One past search as ready-to-show texts, tagged with a position index.
 */
package app.mainscreen

import text.UiText

class SearchHistoryItem(
    val index: Int,
    val tripLocationTexts: List<UiText>,
    val searchDatesText: UiText,
    val passengersCountText: UiText
)
