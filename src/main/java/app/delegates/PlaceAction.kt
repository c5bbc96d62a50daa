/*
 * An Action2 carrying a Location2 place.
 */
package app.delegates

import travel.model.Location2

class PlaceAction(val place: Location2) : Action2
