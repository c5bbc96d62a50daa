package suggestitems

import app.inject.search.PlaceGroup
import app.inject.search.SuggestState

/**
 * A place row of the suggestions: the place with its transfers ([suggest]), and the screen's state
 * ([request]) whose query it highlights and whose countries name it.
 */
class PlaceItem(
    val suggest: PlaceGroup,
    val request: SuggestState,
)
