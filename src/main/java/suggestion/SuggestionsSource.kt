/*
 * Supplies a list of Localized items, imported here under the name Suggestion.
 */
package suggestion

import io.reactivex.rxjava3.core.Single
import travel.model.Localized as Suggestion

interface SuggestionsSource {
    fun getSuggestions(): Single<out List<Suggestion>>
}
