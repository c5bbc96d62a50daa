/*
 * Renders a selectable tag by forwarding the text, enabled flag, both click handlers and a
 * selection MutableState to BaseTagPicker, with fixed theme colors for default, selected, pressed,
 * selected-and-pressed and disabled looks, plus padding, the unselect icon's margin, corner radius
 * and text style.
 */
package ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.BaseTagPicker
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * state defaults to a remembered MutableState(false) owned by this call site, so it survives
 * recomposition but is invisible to the caller; a caller that reads or sets the selection must
 * pass its own. onSecondAction is passed on as onUnselectIconClick.
 */
@Composable
fun TagPicker(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = { },
    onSecondAction: () -> Unit = { },
) {
    // textPadding is start, top, end, bottom, so only the start side gets medium padding; the
    // other three sides and the unselect icon's start margin are small.
    val result =
        BaseTagPicker(
            text = text,
            modifier = modifier,
            enabled = enabled,
            selected = state,
            onClick = onClick,
            onUnselectIconClick = onSecondAction,
            backGroundColor = AppTheme.colors.backgroundDefault,
            backgroundColorSelected = AppTheme.colors.backgroundSelected,
            backgroundColorSelectedAndPressed = AppTheme.colors.backgroundPressed,
            backgroundColorPressed = AppTheme.colors.backgroundFocused,
            backgroundColorDisabled = AppTheme.colors.backgroundUnselected,
            contentColor = AppTheme.colors.contentDefault,
            contentColorDisabled = AppTheme.colors.contentDisabled,
            contentColorSelected = AppTheme.colors.contentSelected,
            contentColorSelectedAndPressed = AppTheme.colors.contentSelected,
            contentColorPressed = AppTheme.colors.contentFocused,
            borderColor = AppTheme.colors.fillDisabled,
            borderColorPressed = AppTheme.colors.strokeSelected,
            borderColorSelectedAndPressed = AppTheme.colors.strokeDefault,
            borderColorSelected = AppTheme.colors.strokeFocused,
            borderColorDisabled = AppTheme.colors.strokeDisabled,
            textPadding = PaddingValues(Dimens.paddingMedium, Dimens.paddingSmall, Dimens.paddingSmall, Dimens.paddingSmall),
            startMarginUnselectIcon = Dimens.paddingSmall,
            cornerRadius = Dimens.cornerRadius,
            textTypographyStyle = TextStyles.componentsMobileTagPickerSmallDefault,
        )
    // Returns Unit, which BaseTagPicker's result must be for this block-bodied function to
    // compile.
    return result
}
