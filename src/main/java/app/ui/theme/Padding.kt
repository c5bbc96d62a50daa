package app.ui.theme

import androidx.compose.ui.unit.Dp

/**
 * The paddings of an input field's four sides (InputFieldStyle.padding and innerPadding).
 */
class Padding(
    val start: Dp,
    val top: Dp,
    val end: Dp,
    val bottom: Dp,
)
