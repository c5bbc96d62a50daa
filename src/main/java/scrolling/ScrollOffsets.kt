package scrolling

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlin.math.roundToInt

/**
 * The scroll value of a horizontally scrolled row that puts the item with these coordinates in the
 * middle of the screen, given the row's scroll value now; never below 0 (scrolling clamps the top).
 */
fun centerItemScrollOffset(scrollValue: Int, coordinates: LayoutCoordinates): Int {
    val screenWidth = coordinates.findRootCoordinates().size.width
    val itemCenter = coordinates.positionInRoot().x + coordinates.size.width / 2f
    return (scrollValue + itemCenter - screenWidth / 2f).roundToInt().coerceAtLeast(0)
}
