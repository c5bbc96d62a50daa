/*
 * Regex that matches a non-empty string made only of ASCII Latin letters.
 */
package app.currency

val alphabeticPattern = "^[A-Za-z]+$".toRegex()
