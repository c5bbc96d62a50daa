package suggestitems

import app.inject.search.PlaceGroup
import app.inject.search.SuggestState

/**
 * A suggested place (a city, country or station with its stations), shown against the query and
 * the countries' names of [request], the suggestions' state it was listed in.
 */
class PlaceItem internal constructor(
    val suggest: PlaceGroup,
    internal val request: SuggestState,
)
