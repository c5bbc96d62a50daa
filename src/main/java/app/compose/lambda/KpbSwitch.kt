/*
 * Wraps the Material 3 Switch so its on/off value lives in a MutableState that the caller can pass
 * in or leave to an internal remembered default of false. A tap flips that state and then calls
 * onClick. A check icon appears in the thumb only while checked. All twelve track, thumb and
 * border colors pass straight into SwitchDefaults.colors, and two more set the icon tint.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.CheckIcon

/**
 * None of the fourteen color parameters has a default, so every caller supplies them all. Passing
 * checkedState lets the caller read or set the value. Omitting it leaves the state private to this
 * switch.
 */
@Composable
internal fun KpbSwitch(
    modifier: Modifier = Modifier,
    checkedState: MutableState<Boolean> = remember { mutableStateOf(value = false) },
    onClick: () -> Unit = { },
    enabled: Boolean = true,
    uncheckedTrackColor: Color, checkedTrackColor: Color, disabledUncheckedTrackColor: Color,
    disabledCheckedTrackColor: Color, uncheckedThumbColor: Color, checkedThumbColor: Color,
    disabledUncheckedThumbColor: Color, disabledCheckedThumbColor: Color,
    uncheckedBorderColor: Color, checkedBorderColor: Color, disabledUncheckedBorderColor: Color,
    disabledCheckedBorderColor: Color, enabledIconColor: Color, disabledIconColor: Color
) {
    // Keyed on checkedState and onClick, so replacing either one rebuilds the change handler
    // instead of keeping one that holds the old objects.
    Switch(
        checked = checkedState.value,
        onCheckedChange = remember(checkedState, onClick) {
            { _: Boolean ->
                // Toggles the stored state instead of using the reported value
                checkedState.value = !checkedState.value
                // Runs after the flip, so onClick can read the new value from checkedState.
                onClick()
            }
        },
        modifier = modifier,
        thumbContent = if (checkedState.value) {
            {
                // The tint follows the enabled flag: enabledIconColor when the switch is enabled,
                // otherwise disabledIconColor.
                Icon(
                    imageVector = CheckIcon,
                    contentDescription = null,
                    tint = if (enabled) enabledIconColor else disabledIconColor
                )
            }
        } else {
            // A null thumbContent leaves the unchecked thumb empty.
            null
        },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedBorderColor = checkedBorderColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor,
            disabledCheckedThumbColor = disabledCheckedThumbColor,
            disabledCheckedTrackColor = disabledCheckedTrackColor,
            disabledCheckedBorderColor = disabledCheckedBorderColor,
            disabledUncheckedThumbColor = disabledUncheckedThumbColor,
            disabledUncheckedTrackColor = disabledUncheckedTrackColor,
            disabledUncheckedBorderColor = disabledUncheckedBorderColor
        )
    )
}
