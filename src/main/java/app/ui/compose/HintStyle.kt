/*
 * Pairs per-state text colors with a single text style for hint labels.
 */
package app.ui.compose

import app.ui.theme.StateColors
import androidx.compose.ui.text.TextStyle

class HintStyle(
    val textColor: StateColors,
    val textStyle: TextStyle
)
