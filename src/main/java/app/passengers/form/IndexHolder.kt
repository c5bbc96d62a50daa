/*
 * TravellerAction that carries only an index, with no other data.
 */
package app.passengers.form

internal class IndexHolder(val index: Int) : TravellerAction
