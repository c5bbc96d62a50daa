package app.geometry

/**
 * Converts this [MutableRect] to a [Rect].
 */
fun MutableRect.toRect(): Rect {
    // Copies the current edges; later changes to this MutableRect do not affect the result.
    return Rect(left, top, right, bottom)
}
