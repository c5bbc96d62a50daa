package location

/**
 * The location component hands out its location source under this name.
 */
interface LocationProvider : LocationSource
