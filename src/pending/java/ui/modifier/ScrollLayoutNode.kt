/*
 * Lays out one child as scrollable content along a single axis: the child is measured without a
 * bound on the scroll axis, the node takes at most the incoming size, and the overflow is written
 * into the ScrollState as maxValue along with the viewport size. Placement then offsets the child
 * by the clamped scroll value, flipped when reversed. Intrinsic queries pass the cross-axis size
 * through and use an unbounded size on the scroll axis.
 */
package ui.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.ranges.coerceAtMost

class ScrollLayoutNode(
    var scrollerState: ScrollState,
    var isReversed: Boolean,
    var isVertical: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (isVertical) {
            measurable.minIntrinsicHeight(width)
        } else {
            // When scrolling horizontally, height is measured as if the width were unlimited,
            // matching the unbounded width used in measure.
            measurable.minIntrinsicHeight(Constraints.Infinity)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (isVertical) {
            measurable.maxIntrinsicHeight(width)
        } else {
            measurable.maxIntrinsicHeight(Constraints.Infinity)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        return if (isVertical) {
            measurable.minIntrinsicWidth(Constraints.Infinity)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        return if (isVertical) {
            measurable.maxIntrinsicWidth(Constraints.Infinity)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )
        val childConstraints = constraints.copy(
            maxWidth = if (isVertical) constraints.maxWidth else Constraints.Infinity,
            maxHeight = if (isVertical) Constraints.Infinity else constraints.maxHeight
        )
        val placeable = measurable.measure(childConstraints)

        // The content is clipped to the incoming constraints; whatever overflows along the
        // scroll axis becomes the scroll range.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        // Example: a child 500 tall under a max height of 300 gives height 300 and scrollHeight
        // 200; a child that fits gives 0.
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        val side = if (isVertical) scrollHeight else scrollWidth
        // maxValue is set on every measure pass, so the scroll range follows the content size.
        scrollerState.maxValue = side
        scrollerState.viewportSize = if (isVertical) {
            height
        } else {
            width
        }

        return layout(width, height) {
            // Clamping keeps an old scroll value inside the new range when the content has shrunk.
            val scroll = scrollerState.value.coerceIn(0, side)
            // Example with side 200 and scroll 50: normal order gives offset -50; reversed gives
            // -150, and scroll 0 gives -200, showing the far end.
            val absScroll = if (isReversed) scroll - side else -scroll
            val x = if (isVertical) 0 else absScroll
            val y = if (isVertical) absScroll else 0
            // The child is shifted opposite to the scroll position.
            withMotionFrameOfReferencePlacement {
                placeable.placeRelativeWithLayer(x, y)
            }
        }
    }
}
