/*
 * Forwards to requestBringIntoView; a null rect falls back to the node's size.
 */
package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode

public suspend fun DelegatableNode.bringIntoView(rect: Rect? = null) {
    requestBringIntoView(rect)
}
