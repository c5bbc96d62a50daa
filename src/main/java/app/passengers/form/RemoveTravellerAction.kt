/*
 * Action value naming one traveller by index, for removal when dispatched.
 */
package app.passengers.form

class RemoveTravellerAction(val index: Int) : TravellerAction
