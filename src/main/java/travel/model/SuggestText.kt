package travel.model

/**
 * A suggestion search runs only for text with something besides spaces in it.
 */
fun isValidSuggestText(text: String): Boolean = text.isNotBlank()
