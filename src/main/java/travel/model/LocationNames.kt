package travel.model

/*
 * A place of the search form (city, airport or station) as other files name it.
 */

typealias Location = Location2

typealias PlaceObject = Location2
