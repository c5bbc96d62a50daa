/*
 * Shared pattern that accepts one or more ASCII Latin letters, any case.
 */
package app.locale.codes

internal object CodePatterns {

    val latinLettersRegex = Regex("^[A-Za-z]+$")
}
