/*
 * Converts between Gender values and lowercase strings; any other string, including different
 * casing, maps to null.
 */
package app.profile

import travel.Gender

internal fun Gender.genderToString(): String {
    return when (this) {
        Gender.MALE -> "male"
        Gender.FEMALE -> "female"
    }
}

internal fun String.genderFromString(): Gender? {
    return when (this) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> null
    }
}
