/*
 * TravellerAction pairing an index with a Gender that may be null.
 */
package app.passengers.form

import travel.Gender

internal class IndexedGender(val index: Int, val gender: Gender?) : TravellerAction
