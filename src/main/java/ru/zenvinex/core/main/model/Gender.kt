/*
 * Converts each Gender to a one-letter key and back; a null or unknown key gives null.
 */
package ru.zenvinex.core.main.model

import travel.Gender

val Gender.key
    get() = when(this) {
        Gender.MALE -> "m"
        Gender.FEMALE -> "f"
    }

fun String?.getGenderByKey(): Gender? {
    return Gender.entries.firstOrNull { it.key == this }
}
