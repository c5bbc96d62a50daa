package suggestitems

/**
 * The "anywhere" row on top of the arrival suggestions: picking it searches to no fixed place.
 */
object AnywhereItem
