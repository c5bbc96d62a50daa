package suggestion2

import place.LocationCode
import qg.v_2

interface SuggestionsProvider {

    /**
     * The operator form lets an instance be called as provider().
     */
    operator fun invoke(): v_2<List<LocationCode>>
}
