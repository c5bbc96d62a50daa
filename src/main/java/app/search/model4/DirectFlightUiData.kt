/*
 * Carries display data for one direct-flight entry: logo, title, times, minimum price and group
 * ids.
 */
package app.search.model4

import app.logo.LogoUiData
import text.UiText

data class DirectFlightUiData(
    val logoUiData: LogoUiData,
    val title: UiText,
    val timeRow: List<String>,
    val minPrice: String,
    val minPriceGroupId: String,
    val alternativeGroupIds: List<String>
)
