package focus

import androidx.compose.ui.focus.FocusTargetNode
import node.requireOwner

// Walks from the node up to its owner; null while the node is not attached.
private val FocusTargetNode.focusTransactionManager: FocusTransactionManager?
    get() = x0().a2()?.layoutNode?.owner?.focusOwner?.focusTransactionManager

/**
 * Goes through requireOwner, unlike the nullable lookup above that yields null when detached.
 */
fun FocusTargetNode.clearFocus() {
    requireOwner().focusOwner.invalidate(this)
}

/**
 * Non-null counterpart of focusTransactionManager, reached through requireOwner.
 */
fun FocusTargetNode.requireTransactionManager(): FocusTransactionManager {
    return requireOwner().focusOwner.focusTransactionManager
}
