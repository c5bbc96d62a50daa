package suggestitems

/**
 * The "anywhere" row of the place suggestions: a search with no fixed arrival.
 */
object AnywhereItem
