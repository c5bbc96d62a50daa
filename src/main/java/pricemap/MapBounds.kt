/*
 * Holds the four coordinate edges of a rectangular map area.
 */
package pricemap

class MapBounds(val top: Double, val left: Double, val bottom: Double, val right: Double)
