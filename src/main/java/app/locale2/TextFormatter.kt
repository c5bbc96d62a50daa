package app.locale2

/**
 * Text clean-ups that callers reach as plain calls rather than TextValidator's extensions.
 */
object TextFormatter {

    fun removeNonDigits(text: String): String = with(TextValidator) { text.removeNonDigits() }
}
