/*
 * Groups an input field's look: per-state colors for background, placeholder, border, input text
 * and hint, plus text styles, corner radius, default height and paddings.
 */
package app.ui.compose

import app.ui.theme.Padding
import app.ui.theme.StateColors
import androidx.compose.ui.text.TextStyle

class InputFieldStyle(
    val hintStyle: HintStyle,
    val bgColor: StateColors,
    val textPlaceholderColor: StateColors,
    val borderColor: StateColors,
    val inputTextColor: StateColors,
    val inputTextStyle: TextStyle,
    val textPlaceholder: TextStyle,
    val borderRadius: Float,
    val heightDefault: Float,
    val padding: Padding,
    val innerPadding: Padding
)
