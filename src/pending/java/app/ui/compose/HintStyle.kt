package app.ui.compose

import app.ui.theme.StateColors
import q2.p0_2

/**
 * Pairs per-state colors with one text style; InputHint picks the color.
 */
class HintStyle(
    val textColor: StateColors,
    val textStyle: p0_2
)
