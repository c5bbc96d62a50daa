package suggestitems

import text.UiText

/**
 * The header above a section of the suggestions: the places searched last or the popular ones.
 */
data class HeaderItem(
    val title: UiText,
    val isLastSearchedSuggestsHeader: Boolean,
    val isPopularSuggestsHeader: Boolean,
) {
    /** The popular places' header ends with its icon; the last searched one has none. */
    val hasEndIcon: Boolean
        get() = isPopularSuggestsHeader
}
