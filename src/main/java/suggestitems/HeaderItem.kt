package suggestitems

import text.UiText

/**
 * The title above a section of the place suggestions: the places searched last, or the popular
 * (nearby) ones.
 */
class HeaderItem(
    val title: UiText,
    val isLastSearchedSuggestsHeader: Boolean,
    val isPopularSuggestsHeader: Boolean,
)
