/*
 * Joins last, first and, when enabled, middle name with spaces, skipping blanks and optionally
 * title-casing each.
 */
package app.travel3

import ru.zenvinex.core.main.utils.toTitleCase

fun TravellerInput.formatFullName(capitalize: Boolean): String =
    sequenceOf(lastName, firstName, if (hasMiddleName) middleName else "")
        .filter { it.isNotBlank() }
        .joinToString(" ") { if (capitalize) it.toTitleCase() else it }
