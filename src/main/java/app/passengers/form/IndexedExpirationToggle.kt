/*
 * TravellerAction pairing an index with the checked state of the expiration toggle.
 */
package app.passengers.form

internal class IndexedExpirationToggle(val index: Int, val isExpirationDateToggleChecked: Boolean) : TravellerAction
