package kpb.designsystem.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * The kinds of the design system's buttons.
 */
enum class ButtonType {
    PRIMARY,
}

/**
 * The colours of a button: its fill and its label.
 */
class ButtonConfig(
    val containerColor: Color,
    val contentColor: Color,
)

/**
 * The colours of the button kind in the current theme: a primary button is filled with the accent.
 */
@Composable
fun buttonConfig(type: ButtonType): ButtonConfig = when (type) {
    ButtonType.PRIMARY -> ButtonConfig(AppTheme.colors.accent, AppTheme.colors.textOnAccent)
}
