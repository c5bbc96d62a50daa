package relocation

import androidx.compose.ui.geometry.Rect

/**
 * Maps rectangles given in an element's local coordinates.
 */
public interface LocalRectMapper {
    /**
     * Suspends while handling the rectangle supplied by [localRect].
     */
    suspend fun localToRootSuspend(localRect: () -> Rect?)

    /**
     * Returns the rectangle that [localRect] maps to.
     */
    fun localToRoot(localRect: Rect): Rect
}
