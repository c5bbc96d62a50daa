/*
 * Search bar content holding just one text, unlike the three-part composite form.
 */
package app.search.model4

import text.UiText

data class SearchBarText(
    val text: UiText,
) : SearchBarItem
