package suggestion2

import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Completable

interface SuggestionSelector {

    /**
     * Called with the chosen location code and returns a Completable for it.
     */
    fun select(suggestion: LocationCode): Completable
}
