package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A border drawn within the element's bounds (Compose's border strokes inside the outline), so a
 * thicker border does not change the element's size.
 */
fun Modifier.borderInside(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
