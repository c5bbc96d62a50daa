/*
 * Wraps a list of priced geographic points in one holder.
 */
package pricemap

class MapPoints(val points: List<PriceGeoPoint>)
