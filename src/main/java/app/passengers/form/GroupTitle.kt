/*
 * Traveller action pairing an index with a UI text title.
 */
package app.passengers.form

import text.UiText

internal class GroupTitle(
    val index: Int,
    val title: UiText
) : TravellerAction
