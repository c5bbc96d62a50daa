package app.geometry

import kotlin.math.max
import kotlin.math.min

class MutableRect(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float
) {
    /**
     * Set the rectangle to its intersection with the given bounds. The resulting rectangle
     * may be empty if it does not overlap this rectangle.
     */
    fun intersect(left: Float, top: Float, right: Float, bottom: Float) {
        // Edges only move inward; without overlap left can pass right, which isEmpty then reports.
        this.left = max(left, this.left)
        this.top = max(top, this.top)
        this.right = min(right, this.right)
        this.bottom = min(bottom, this.bottom)
    }

    /**
     * True if this rectangle is empty (that is, if `left >= right || top >= bottom`).
     */
    fun isEmpty(): Boolean {
        // Zero width or height counts as empty, e.g. left 2 and right 2.
        return left >= right || top >= bottom
    }

    /**
     * Set this rectangle to these coordinates.
     */
    fun set(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    override fun toString(): String {
        // Each edge prints rounded to one decimal, e.g. 1.25 prints as 1.3.
        return "MutableRect(${left.formatRounded(1)}, ${top.formatRounded(1)}, " +
                "${right.formatRounded(1)}, ${bottom.formatRounded(1)})"
    }
}
