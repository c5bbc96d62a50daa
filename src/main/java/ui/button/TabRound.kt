/*
 * Renders a rounded tab by handing the text, optional icon and description, the checked and
 * selected flags and the click handler to BaseTabRound, together with a fixed table of theme
 * colors, padding, stroke width, icon size and text style. Container and content colors are keyed
 * by both flags, so each of the four checked/selected combinations gets its own pair.
 */
package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.BaseTabRound
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * icon and description default to null and both flags default to false, so a bare TabRound(text)
 * passes the unchecked, unselected combination.
 */
@Composable
fun TabRound(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    description: String? = null,
    checked: Boolean = false,
    selected: Boolean = false,
    onClick: () -> Unit = { },
) {
    // Padding is start, top, end, bottom: medium left and right, small above and below. Disabled
    // content colors are supplied only for the two unchecked cases, and the four stroke colors are
    // keyed by selected and enabled rather than by checked.
    val result =
        BaseTabRound(
            text = text,
            modifier = modifier,
            icon = icon,
            description = description,
            checked = checked,
            selected = selected,
            onClick = onClick,
            containerColor = AppTheme.colors.backgroundDefault,
            containerColorCheckedSelected = AppTheme.colors.backgroundSelected,
            containerColorCheckedUnselected = AppTheme.colors.backgroundPressed,
            containerColorUncheckedSelected = AppTheme.colors.backgroundDefault,
            containerColorUncheckedUnselected = AppTheme.colors.backgroundSelected,
            contentColorCheckedSelected = AppTheme.colors.contentDefault,
            contentColorCheckedUnselected = AppTheme.colors.contentDisabled,
            contentColorUncheckedSelected = AppTheme.colors.contentAccent,
            contentColorUncheckedUnselected = AppTheme.colors.contentDefault,
            contentColorDisabledUncheckedSelected = AppTheme.colors.contentDisabled,
            contentColorDisabledUncheckedUnselected = AppTheme.colors.fillDisabled,
            strokeColorSelectedAndEnabled = AppTheme.colors.strokeSelected,
            strokeColorUnselectedAndEnabled = AppTheme.colors.strokeDefault,
            strokeColorSelectedAndDisabled = AppTheme.colors.strokeSelectedDisabled,
            strokeColorUnselectedAndDisabled = AppTheme.colors.strokeUnselectedDisabled,
            padding = PaddingValues(Dimens.paddingMedium, Dimens.paddingSmall, Dimens.paddingMedium, Dimens.paddingSmall),
            strokeWidth = Dimens.strokeWidth,
            iconSize = Dimens.iconSize,
            textStyle = TextStyles.componentsMobileButtonSmallDefault,
        )
    // result is BaseTabRound's Unit value, the only type this block-bodied function can return.
    return result
}
