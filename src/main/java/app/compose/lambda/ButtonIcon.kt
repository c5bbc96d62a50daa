/*
 * Draws one round icon button whose container, icon tint and progress colour all come from the
 * ButtonColorSet for the current enabled and pressed state. A remembered interaction source feeds
 * both the click handling and the pressed flag, so a press changes the colours on the next
 * recomposition. While loading, the progress indicator replaces the icon and clicks are off.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A round button of [size] that shows [icon] in the colours of [colors] for its state; while
 * [loading] the icon gives way to a progress indicator in the set's third colour.
 */
@Composable
fun ButtonIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String = "",
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
    padding: PaddingValues,
    colors: ButtonColorSet,
    size: Dp,
    iconSize: Dp,
) {
    // Remembered so the same source survives recompositions; a new one each time would lose a
    // press in progress.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Clip comes before background so the fill stays inside the circle. The click has no
    // indication, so the state colours are the only press feedback, and padding comes last so the
    // whole circle is the touch target.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(colors.container(enabled, pressed), CircleShape)
            .clickable(interactionSource, null, enabled = enabled && !loading, role = Role.Button, onClick = onClick)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(iconSize), color = colors.border(enabled, pressed), strokeWidth = 2.dp)
        } else {
            // An empty description becomes null, which marks the icon as decorative for
            // accessibility services.
            Icon(icon, contentDescription.ifEmpty { null }, Modifier.size(iconSize), tint = colors.content(enabled, pressed))
        }
    }
}
