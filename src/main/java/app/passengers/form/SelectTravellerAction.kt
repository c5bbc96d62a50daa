/*
 * Action value naming one traveller by index, for selection when dispatched.
 */
package app.passengers.form

class SelectTravellerAction(val index: Int) : TravellerAction
