/*
 * Plain holder pairing the city code a route starts from with the one it leads to.
 */
package app.citycodes

class CityRoute(val fromCityCode: String, val toCityCode: String)
