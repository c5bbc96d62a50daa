package app.citycodes

/**
 * Pairs a code with its format string; neither may be null.
 */
class CodeFormat(val code: String, val format: String) {

    /**
     * What a phone field of this country starts with before the number is typed.
     */
    val prefix: String
        get() = code

    /**
     * The prefilled text of an empty phone field; a number equal to it counts as not given.
     */
    val template: String
        get() = code
}
