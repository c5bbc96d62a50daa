/*
 * Draws a static cursor bar in the given color and alpha, sized from the text size.
 */
package typewriter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.Dimens

/**
 * Displays a static bar that serves as the typing cursor, sized after [textSize].
 */
@Composable
public fun TypingIndicator(
    dotSize: Dp,
    textSize: Float,
    color: Color,
    alpha: Float,
    modifier: Modifier = Modifier
) {
    // The raw value is used as dp with no sp conversion, so a value of 16 gives 16.dp.
    val height = textSize.dp
    // Padding sits between size and background, so the colored part is shorter than the box by
    // twice the vertical spacing.
    Box(
        modifier = modifier
            .size(width = dotSize, height = height - Dimens.inset)
            .padding(vertical = Dimens.spacing)
            .background(color.copy(alpha = alpha))
    )
}
