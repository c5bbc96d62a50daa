/*
 * TravellerAction pairing an index with a last name that may be null.
 */
package app.passengers.form

internal class IndexedLastName(val index: Int, val lastName: String?) : TravellerAction
