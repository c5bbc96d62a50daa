package app.theme

import androidx.compose.runtime.Composable
import kpb.designsystem.typography.ThemeColors

/**
 * The name under which many screens read the theme: the same colours as [AppTheme], the
 * illustration vectors (KpbTheme.IllustrationXxx) and `KpbTheme { … }` for wrapping content in
 * the theme.
 */
object KpbTheme : IllustrationScope {

    val colors: ThemeColors
        @Composable
        get() = AppTheme.colors

    val illustrations: IconSet
        @Composable
        get() = AppTheme.illustrations

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        AppTheme(content = content)
    }
}
