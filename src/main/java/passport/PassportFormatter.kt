/*
 * Inserts one space at a fixed index into strings of length 9 or 10; any other string, and null or
 * empty input, is returned unchanged.
 */
package passport

private const val PASSPORT_NUMBER_LENGTH = 9
private const val PASSPORT_NUMBER_FORMAT_INDEX = 2
private const val PASSPORT_EXPIRATION_DATE_LENGTH = 10
private const val PASSPORT_EXPIRATION_DATE_FORMAT_INDEX = 4

fun formatPassportNumber(passportNumber: String?): String? {
    // A value that already holds a space is left as is, so repeat calls never add a second space.
    if (passportNumber.isNullOrEmpty() || " " in passportNumber) {
        return passportNumber
    }

    return with(passportNumber) {
        val formatter = StringBuilder(this.length + 1)
        formatter.append(this)
        when(this.length) {
            PASSPORT_NUMBER_LENGTH -> formatter.insert(PASSPORT_NUMBER_FORMAT_INDEX, " ")
            PASSPORT_EXPIRATION_DATE_LENGTH -> formatter.insert(PASSPORT_EXPIRATION_DATE_FORMAT_INDEX, " ")
        }
        return@with formatter.toString()
    }
}
