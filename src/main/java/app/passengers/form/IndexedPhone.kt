/*
 * TravellerAction pairing an index with a phone string that may be null.
 */
package app.passengers.form

internal class IndexedPhone(val index: Int, val phone: String?) : TravellerAction
