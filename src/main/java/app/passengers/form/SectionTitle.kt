/*
 * Traveller action pairing an index with a UI text title, shaped like GroupTitle.
 */
package app.passengers.form

import text.UiText

internal class SectionTitle(
    val index: Int,
    val title: UiText
) : TravellerAction
