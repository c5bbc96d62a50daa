/*
 * Traveller action pairing an index with a nullable expiration date.
 */
package app.passengers.form

import java.util.Date

internal class ExpirationDateItem(
    val index: Int,
    val expirationDate: Date?
) : TravellerAction
