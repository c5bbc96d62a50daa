/*
 * Draws a clickable rounded box whose shadow, clip and fill share one 12dp shape. Its fill and
 * content colours come from the colour set for the current enabled and pressed state. The pressed
 * state is read from the same interaction source that the click handling writes to, so the colours
 * change while a finger is down.
 */
package ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.lambda.ButtonColorSet

/**
 * The design system's plain text button: a rounded container in the colours of [colors] for its
 * state, raised by [elevation]. While [loading] it shows a progress indicator of [indicatorSize]
 * instead of the text and takes no clicks.
 */
@Composable
fun ButtonDefault(
    text: AnnotatedString,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    colors: ButtonColorSet,
    contentPadding: PaddingValues,
    elevation: Dp,
    indicatorSize: Dp,
    textStyle: TextStyle,
) {
    // Remembered so that the source, and the pressed state collected from it, survive
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(12.dp)
    // No ripple is passed to clickable, so the colour change is the only press feedback. Padding
    // comes after clickable, so the padded area also takes touches. A disabled button drops its
    // shadow to 0dp.
    Box(
        modifier = modifier
            .shadow(if (enabled) elevation else 0.dp, shape)
            .clip(shape)
            .background(colors.container(enabled, pressed), shape)
            .clickable(interactionSource, null, enabled = enabled && !loading, role = Role.Button, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            // The indicator takes the text's content colour, so it matches the button's state.
            CircularProgressIndicator(Modifier.size(indicatorSize), color = colors.content(enabled, pressed), strokeWidth = 2.dp)
        } else {
            Text(text = text, color = colors.content(enabled, pressed), style = textStyle)
        }
    }
}
