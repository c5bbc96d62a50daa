package validation

import extensions.isRestrictedNameSymbol as isRestrictedInName

/**
 * A symbol that a passenger's name may not hold, as the passenger screens filter it.
 */
fun Char.isRestrictedNameSymbol(): Boolean = isRestrictedInName(this)
