/*
 * Whole-string regex checks for ASCII digits and ASCII Latin letters, plus a group accessor; empty
 * strings fail both checks.
 */
package app.locale2

private val NUMERIC_REGEX = Regex("[0-9]+")
private val LATIN_REGEX = Regex("^[A-Za-z]+$")


fun MatchResult.getGroup(index: Int) = groupValues[index]
fun String.isNumeric() = NUMERIC_REGEX.matches(this)
fun String.isLatin() = LATIN_REGEX.matches(this)
