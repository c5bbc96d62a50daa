/*
 * TravellerAction pairing an index with a first name that may be null.
 */
package app.passengers.form

internal class IndexedFirstName(val index: Int, val firstName: String?) : TravellerAction
