/*
 * Immutable pair of float x and y coordinates for canvas drawing.
 */
package ui.pricemap

internal class PointF(val xCoord: Float, val yCoord: Float)
