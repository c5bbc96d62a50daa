package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * One colour per state of an input field's part (InputFieldStyle, HintStyle): normal, focused,
 * error and disabled.
 */
class StateColors(
    val normal: Color,
    val focused: Color,
    val error: Color,
    val disabled: Color,
)
