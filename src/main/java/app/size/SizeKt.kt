/*
 * Builds pixel Sizes from ints and tests for Size.ORIGINAL.
 */
package app.size

fun create(
    width: Int,
    height: Int,
): Size {
    return Size(width = toPixels(width), height = toPixels(height))
}

fun Size.isOriginal(): Boolean {
    return this == Size.ORIGINAL
}
