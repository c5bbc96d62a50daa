/*
 * Holds the recent and popular section headers, built once, so each call returns the same
 * HeaderItem instance.
 */
package cydefen

import suggestitems.HeaderItem
import suggestui.R
import text.UiText

class SuggestSections internal constructor() {

  /**
   * Exactly one flag is true per header, marking which section it heads.
   */
  private val recentHeader = HeaderItem(
    title = UiText.fromResource(R.string.place_suggest_header_last_searched),
    isLastSearchedSuggestsHeader = true,
    isPopularSuggestsHeader = false,
  )

  private val popularHeader = HeaderItem(
    title = UiText.fromResource(R.string.place_suggest_header_popular),
    isLastSearchedSuggestsHeader = false,
    isPopularSuggestsHeader = true,
  )

  fun recent(): HeaderItem = recentHeader

  fun popular(): HeaderItem = popularHeader
}
