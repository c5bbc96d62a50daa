/*
 * Draws a rounded button row whose container, border and content colours come from one
 * ButtonColorSet lookup per state. The pressed flag comes from a remembered interaction source
 * that also drives the click. While loading, a progress indicator replaces icons and text and the
 * click is turned off. Otherwise the optional left icon, the text and the optional right icon sit
 * centred with fixed gaps.
 */
package app.compose.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text button with optional icons on either side, drawn in the colours of [colors] for its
 * state. While [loading] it shows a progress indicator of [borderWidth] instead of its content and
 * takes no clicks.
 */
@Composable
fun CompositeButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
    colors: ButtonColorSet,
    contentPadding: PaddingValues,
    iconSize: Dp,
    cornerRadius: Dp,
    borderWidth: Dp,
    textStyle: TextStyle,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    contentDescription: String = "",
    testTag: String = "",
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(cornerRadius)
    // Looked up once so the text, both icons and the progress indicator all share the same tint.
    val contentColor = colors.content(enabled, pressed)
    // Clip, background and border all use the one shape so the fill and stroke follow the corners.
    // The semantics description falls back to the plain text of the annotated string, so screen
    // readers get the button text when no description is given.
    Row(
        modifier = modifier
            .clip(shape)
            .background(colors.container(enabled, pressed), shape)
            .border(BorderStroke(1.dp, colors.border(enabled, pressed)), shape)
            .clickable(interactionSource, null, enabled = enabled && !loading, onClick = onClick)
            .semantics { this.contentDescription = contentDescription.ifEmpty { text.text } }
            .testTag(testTag)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With spacedBy, the children are centred as a group with 8 dp between neighbours, so the
        // lone indicator and the three-part content both sit in the middle.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(borderWidth), color = contentColor, strokeWidth = 2.dp)
        } else {
            // The icons pass a null description and count as decorative, since the row's own
            // semantics already carry the label.
            leftIcon?.let { Icon(it, null, Modifier.size(iconSize), tint = contentColor) }
            Text(text = text, color = contentColor, style = textStyle)
            rightIcon?.let { Icon(it, null, Modifier.size(iconSize), tint = contentColor) }
        }
    }
}
