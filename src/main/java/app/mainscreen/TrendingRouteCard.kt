/*
 * Display data for one trending-route card: image, title, tags, date-and-price text.
 */
package app.mainscreen

import text.UiText

class TrendingRouteCard(
    val index: Int,
    val imageUrl: String,
    val title: UiText,
    val tags: List<UiText>,
    val dateAndPrice: UiText
)
