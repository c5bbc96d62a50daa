package app.semantics

import app.geometry.Offset
import app.guard.checkIllegalState
import app.layout.LayoutCoordinatesUtils
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.semanticstree.getOrNull
import app.unit.RectUtils

/**
 * Reports each visible, non-empty, vertically scrollable descendant; depth counts scrollable
 * ancestors, not tree levels, since only the recursive call raises it.
 */
internal fun collectCandidates(
    node: SemanticsNode,
    depth: Int = 0,
    onCandidate: (ScrollCandidate) -> Unit,
) {
    // Depth-first walk: children of non-scrollable nodes go onto the stack,
    // scrollable nodes are reported and then searched recursively.
    val stack = ArrayDeque(node.getChildren(false, false, false))
    while (stack.isNotEmpty()) {
        val current = stack.removeLast()
        // Hidden nodes are dropped together with their whole subtree.
        if (!current.isVisible()) {
            continue
        }
        val coordinates = current.coordinator?.layoutCoordinates
            ?: checkIllegalState("Expected semantics node to have a coordinator.")
        val bounds = RectUtils.fromBounds(LayoutCoordinatesUtils.boundsInRoot(coordinates))
        // A zero-area node is skipped along with its children.
        if (bounds.isEmpty) {
            continue
        }
        if (!current.canScrollVertically()) {
            stack.addAll(current.getChildren(false, false, false))
            continue
        }

        onCandidate(ScrollCandidate(current, depth + 1, bounds, coordinates))

        // Nested scrollables inside this one are reported at the next depth.
        collectCandidates(current, depth + 1, onCandidate)
    }
}

internal fun SemanticsNode.scrollByAction(): (suspend (Offset) -> Offset)? {
    return config.getOrNull(SemanticsActions.ScrollBy)
}

/**
 * Requires a ScrollBy action and a vertical range whose maxValue() is above zero; a missing range
 * counts as not scrollable.
 */
private fun SemanticsNode.canScrollVertically(): Boolean {
    return scrollByAction() != null
        && config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        ?.let { it.maxValue() > 0f } ?: false
}

private fun SemanticsNode.isVisible(): Boolean {
    return !isHidden && !config.contains(SemanticsProperties.InvisibleToUser)
}
