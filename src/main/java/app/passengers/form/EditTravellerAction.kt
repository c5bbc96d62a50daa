/*
 * Action value naming one traveller by index, for editing when dispatched.
 */
package app.passengers.form

class EditTravellerAction(val index: Int) : TravellerAction
