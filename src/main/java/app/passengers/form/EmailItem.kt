/*
 * Traveller action pairing an index with a nullable email string.
 */
package app.passengers.form

internal class EmailItem(
    val index: Int,
    val email: String?,
) : TravellerAction
