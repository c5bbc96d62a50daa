/*
 * Payload-free singleton traveller action; as a data object it gets a readable toString.
 */
package app.passengers.form

internal data object OpenHowToSelectDocumentInfo : TravellerAction
