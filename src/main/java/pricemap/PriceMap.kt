/*
 * Data class over a point list, so two maps compare by their points.
 */
package pricemap

data class PriceMap(val points: List<PriceGeoPoint>)
