package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.BaseTagPicker
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles
import app.locale2.MutableState
import runtime.mutableStateOf

/**
 * With defaults, the tag is enabled, starts unselected, and both actions do nothing.
 */
@Composable
fun TagPicker(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: MutableState<Boolean> = mutableStateOf(false),
    onFirstAction: () -> Unit = { },
    onSecondAction: () -> Unit = { },
) {
    // Padding is uneven: medium at the start and small on the top, end and bottom. The selected
    // and selected-pressed content colors are the same token, so pressing a selected tag does not
    // change its content color. One stroke argument covers both enabled-unselected and
    // disabled-selected.
    val result =
        BaseTagPicker(
            text = text,
            modifier = modifier,
            enabled = enabled,
            state = state,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            containerColor = AppTheme.colors.backgroundDefault,
            containerColorSelected = AppTheme.colors.backgroundSelected,
            containerColorSelectedPressed = AppTheme.colors.backgroundPressed,
            containerColorSelectedFocused = AppTheme.colors.backgroundFocused,
            containerColorUnselected = AppTheme.colors.backgroundUnselected,
            contentColorEnabled = AppTheme.colors.contentDefault,
            contentColorDisabled = AppTheme.colors.contentDisabled,
            contentColorSelected = AppTheme.colors.contentSelected,
            contentColorSelectedPressed = AppTheme.colors.contentSelected,
            contentColorSelectedFocused = AppTheme.colors.contentFocused,
            strokeColorEnabledUnselectedDisabledSelected = AppTheme.colors.fillDisabled,
            strokeColorEnabledUnselectedPressed = AppTheme.colors.strokeSelected,
            strokeColorEnabledSelectedPressed = AppTheme.colors.strokeDefault,
            strokeColorEnabledSelectedFocused = AppTheme.colors.strokeFocused,
            strokeColorDisabledUnselectedSelected = AppTheme.colors.strokeDisabled,
            padding = PaddingValues(Dimens.paddingMedium, Dimens.paddingSmall, Dimens.paddingSmall, Dimens.paddingSmall),
            strokeWidth = Dimens.strokeWidth,
            iconSize = Dimens.iconSize,
            textStyle = TextStyles.componentsMobileTagPickerSmallDefault,
        )
    return result
}
