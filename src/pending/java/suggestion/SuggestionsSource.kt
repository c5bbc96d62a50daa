package suggestion

import qg.v_2
import travel.Suggestion

/**
 * Implementations supply the whole suggestion list and take no query text.
 */
interface SuggestionsSource {
    fun getSuggestions(): v_2<out List<Suggestion>>
}
