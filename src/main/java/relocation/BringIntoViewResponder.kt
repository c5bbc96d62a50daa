package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Responds to requests from a child element to bring part of it into view.
 */
public interface BringIntoViewResponder {
    /**
     * Called when a child element asks to be brought into view.
     *
     * @param childCoordinates The [LayoutCoordinates] of the child making the request.
     * @param boundsProvider A callback to provide the bounds to bring into view, in the
     *   [childCoordinates]' local coordinate space.
     */
    public suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}
