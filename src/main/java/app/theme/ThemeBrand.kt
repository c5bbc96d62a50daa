package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Declaration order is not the attribute mapping; getThemeBrand maps values 1 and 2 explicitly.
 */
enum class ThemeBrand {
    ZENVINEX,
    KUPICOM;

    /** The brand's own colour: the theme's primary. */
    val primary: Color
        @Composable
        get() = AppTheme.colors.primary
}
