package relocation

import androidx.compose.foundation.relocation.BringIntoViewResponderKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

internal suspend fun DelegatableNode.requestBringIntoView(rect: Rect? = null) {
    // A detached node returns without requesting anything.
    if (!node.isAttached) {
        return
    }

    val coordinates = requireLayoutCoordinates()

    // When BringIntoViewResponderKt.c gives null, the request is dropped.
    val parent = BringIntoViewResponderKt.c(this) ?: return

    // Without an explicit rect, fall back to the node's own size while its coordinates are attached.
    val boundsProvider: () -> Rect? = {
        rect ?: run {
            // This is checked when the provider runs, so a node detached by then yields null
            // bounds.
            val currentCoordinates = coordinates.takeIf { it.isAttached }
            currentCoordinates?.let {
                it.size.toSize().toRect()
            }
        }
    }
    parent.bringChildIntoView(coordinates, boundsProvider)
}
