/*
 * Wraps an Int as Dimension.Pixels, which rejects zero or negative values.
 */
package app.size

fun toPixels(px: Int): Dimension.Pixels = Dimension.Pixels(px)
