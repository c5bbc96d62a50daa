/*
 * Yields GenderUndefined when gender is null, otherwise null.
 */
package app.document.validation

import travel.Gender

fun checkGender(gender: Gender?): GenderUndefined? =
    GenderUndefined.takeIf { it.isUndefined(gender) }
