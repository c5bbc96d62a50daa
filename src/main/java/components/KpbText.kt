package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The design system's text: [text] in [color] and [style]. */
@Composable
fun KpbText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: TextStyle,
) {
    Text(text = text, modifier = modifier, color = color, style = style)
}
