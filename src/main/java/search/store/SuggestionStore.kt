/*
 * Describes stored place suggestions, read once as a Maybe and edited one place at a time, with a
 * default that replaces them all with one place.
 */
package search.store

import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity

interface SuggestionStore {

    fun saveSuggestion(place: SuggestionEntity)

    fun observeSuggestions(): Maybe<List<SuggestionEntity>>

    fun removeSuggestion(place: SuggestionEntity)

    fun clearSuggestions()

    // Leaves only the given place among the stored suggestions.
    fun replaceSuggestion(place: SuggestionEntity) {
        // The clear must come before the save, or the new place would be removed too.
        clearSuggestions()
        saveSuggestion(place)
    }
}
