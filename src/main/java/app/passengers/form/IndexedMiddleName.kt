/*
 * TravellerAction pairing an index with a middle name that may be null.
 */
package app.passengers.form

internal class IndexedMiddleName(val index: Int, val middleName: String?) : TravellerAction
