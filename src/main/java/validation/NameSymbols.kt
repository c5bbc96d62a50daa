package validation

/**
 * A symbol that a passenger's name may not hold: anything but a letter, a space, a hyphen or an apostrophe.
 */
fun Char.isRestrictedNameSymbol(): Boolean = !isLetter() && this != ' ' && this != '-' && this != '\''
