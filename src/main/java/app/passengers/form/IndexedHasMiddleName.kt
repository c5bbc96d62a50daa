/*
 * TravellerAction pairing an index with a flag for whether a middle name is present.
 */
package app.passengers.form

internal class IndexedHasMiddleName(val index: Int, val hasMiddleName: Boolean) : TravellerAction
