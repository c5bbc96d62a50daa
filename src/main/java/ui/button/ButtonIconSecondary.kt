/*
 * Renders a secondary-styled icon button by forwarding the caller's arguments to ButtonIcon and
 * fixing the styling: secondary theme colors, equal small padding on all sides, the shared
 * component size and a 16 dp icon.
 */
package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.ButtonColorSet
import app.compose.lambda.ButtonIcon
import app.theme.AppTheme
import designsystem.Dimens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * enabled and loading reach ButtonIcon unchanged, and onClick defaults to an empty lambda.
 */
@Composable
fun ButtonIconSecondary(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = { },
) {
    // The pressed triple repeats the enabled one (secondaryContainer, secondaryContent,
    // secondaryIndicator), so only the disabled triple differs from the enabled values passed
    // here.
    val result =
        ButtonIcon(
            modifier = modifier,
            icon = icon,
            contentDescription = contentDescription,
            enabled = enabled,
            loading = loading,
            onClick = onClick,
            padding = PaddingValues(Dimens.paddingSmall, Dimens.paddingSmall, Dimens.paddingSmall, Dimens.paddingSmall),
            colors =
                ButtonColorSet(
                    containerColorEnabled = AppTheme.colors.secondaryContainer,
                    contentColorEnabled = AppTheme.colors.secondaryContent,
                    loadingIndicatorColor = AppTheme.colors.secondaryIndicator,
                    containerColorDisabled = AppTheme.colors.fillDisabled,
                    contentColorDisabled = AppTheme.colors.secondaryContentDisabled,
                    loadingIndicatorColorDisabled = AppTheme.colors.strokeDisabled,
                    containerColorPressed = AppTheme.colors.secondaryContainer,
                    contentColorPressed = AppTheme.colors.secondaryContent,
                    loadingIndicatorColorPressed = AppTheme.colors.secondaryIndicator,
                ),
            size = Dimens.componentSize,
            iconSize = Dp(16f),
        )
    // A block-bodied function with no declared return type returns Unit, so this return compiles
    // only because ButtonIcon returns Unit.
    return result
}
