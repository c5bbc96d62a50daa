package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design system's switch with its palette named by role: it hands [checked] and
 * [onCheckedChange] to [KpbSwitch], which flips the state on each click, and maps the track,
 * handle, border and icon colours onto it.
 */
@Composable
fun kpbSwitch(
    modifier: Modifier,
    checked: MutableState<Boolean>,
    onCheckedChange: () -> Unit,
    enabled: Boolean,
    colorChecked: Color,
    colorUnChecked: Color,
    colorCheckedDisabled: Color,
    handleColor: Color,
    handleColorPressed: Color,
    activeHandleColor: Color,
    handleColorPressedInnerBorder: Color,
    checkedHandleColorInnerBorder: Color,
    iconColor: Color,
    iconColorDisabled: Color,
    iconColorPressed: Color,
    iconColorDisabledPressed: Color,
    trackIconColor: Color,
    disabledHandleColor: Color,
) {
    KpbSwitch(
        modifier = modifier,
        checkedState = checked,
        onClick = onCheckedChange,
        enabled = enabled,
        uncheckedTrackColor = colorUnChecked,
        checkedTrackColor = colorChecked,
        disabledUncheckedTrackColor = trackIconColor,
        disabledCheckedTrackColor = colorCheckedDisabled,
        uncheckedThumbColor = handleColor,
        checkedThumbColor = handleColor,
        disabledUncheckedThumbColor = disabledHandleColor,
        disabledCheckedThumbColor = disabledHandleColor,
        uncheckedBorderColor = activeHandleColor,
        checkedBorderColor = checkedHandleColorInnerBorder,
        disabledUncheckedBorderColor = trackIconColor,
        disabledCheckedBorderColor = colorCheckedDisabled,
        enabledIconColor = iconColor,
        disabledIconColor = iconColorDisabled,
    )
}
