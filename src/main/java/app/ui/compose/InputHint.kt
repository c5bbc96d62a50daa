/*
 * Shows hint text whose color follows the field's state, using the style's text style.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text

@Composable
fun InputHint(
    style: HintStyle,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    isFocused: Boolean = false
) {
    // Checks run in order, so disabled beats error and error beats focus: a disabled field with an
    // error shows the disabled color.
    val textColor = when {
        !enabled -> style.textColor.disabled
        isError -> style.textColor.error
        isFocused -> style.textColor.focused
        else -> style.textColor.normal
    }

    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = style.textStyle
    )
}
