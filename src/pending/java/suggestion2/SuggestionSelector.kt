package suggestion2

import place.LocationCode
import qg.b_2

interface SuggestionSelector {

    /**
     * Called with the chosen location code and returns a b_2 for it.
     */
    fun select(suggestion: LocationCode): b_2
}
