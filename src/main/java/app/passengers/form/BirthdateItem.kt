/*
 * Traveller action pairing an index with a nullable birthdate.
 */
package app.passengers.form

import java.util.Date

internal class BirthdateItem(
    val index: Int,
    val birthdate: Date?
) : TravellerAction
