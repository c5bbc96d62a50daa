package relocation

import androidx.compose.ui.geometry.Rect

/**
 * Requests that a rectangle be brought into view.
 */
public interface RectBringIntoView {
    /**
     * Brings [rect] into view.
     *
     * @param rect The bounds to bring into view; `null` by default.
     */
    public suspend fun bringIntoView(rect: Rect? = null)
}
