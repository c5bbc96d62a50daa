/*
 * Sealed marker type for the actions accepted by the store's dispatch.
 */
package app.passengers.form

sealed interface TravellerAction
