/*
 * Builds a responder that moves a child's requested bounds into root coordinates, then asks the
 * hosting Android view to bring that rectangle onto the screen.
 */
package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

/**
 * toInt truncates toward zero, so a left edge of 10.7 becomes 10.
 */
private fun Rect.toAndroidRect(): android.graphics.Rect =
    android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

public fun createResponder(node: DelegatableNode): BringIntoViewResponder =
    object : BringIntoViewResponder {
        override suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
            val viewClient = node.requireView()
            // Move the child's local bounds into root coordinates before asking the view.
            val childBounds = childCoordinates.positionInRoot()
            // A child at (10, 20) with bounds (0, 0, 100, 50) gives (10, 20, 110, 70); a null
            // provider result skips the request.
            val boundsInRoot = boundsProvider()?.translate(childBounds)
            boundsInRoot?.let {
                viewClient.requestRectangleOnScreen(it.toAndroidRect(), false)
            }
        }
    }
