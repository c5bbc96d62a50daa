/*
 * Enum holding two letter-case choices, LOWER and UPPER.
 */
package railway.seats

internal enum class CaseMode {
    LOWER,
    UPPER
}
