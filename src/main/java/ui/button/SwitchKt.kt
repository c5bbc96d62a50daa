/*
 * Draws a full-width row with a text label on the left and a themed switch on the right. The
 * checked MutableState is both handed to kpbSwitch and read here to pick the label color, so any
 * change to it recomposes the row. Colors come from KpbTheme, and text style and spacing come from
 * KpbTextStyles and KpbDimensions.
 */
package ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.compose.lambda.kpbSwitch
import app.theme.KpbTheme
import designsystem.KpbDimensions
import designsystem.KpbTextStyles

/**
 * When checked is omitted it defaults to a state remembered inside this row, which the caller has
 * no handle to read.
 */
@Composable
fun SwitchRowMedium(
    modifier: Modifier = Modifier,
    checked: MutableState<Boolean> = remember { mutableStateOf(false) },
    onCheckedChange: () -> Unit = {},
    enabled: Boolean = true,
    text: AnnotatedString,
) {
    val unchekedTextColor = KpbTheme.colors.textPrimaryColor()
    val checkedTextColor = KpbTheme.colors.textPrimaryColor()
    val disabledUnchekedTextColor = KpbTheme.colors.textDisabledColor()
    val disabledCheckedTextColor = KpbTheme.colors.textDisabledColor()

    // Disabled wins over checked. For example, enabled=false with checked=true picks
    // disabledCheckedTextColor, while enabled=true with checked=false falls through to the else
    // branch.
    val textColor =
        when {
            enabled.not() && checked.value -> disabledCheckedTextColor

            enabled.not() -> disabledUnchekedTextColor

            checked.value -> checkedTextColor

            else -> {
                unchekedTextColor
            }
        }

    val textStyle = KpbTextStyles.mobileTextMediumNormal

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weights 0.7 and 0.11 the label takes about 86% of the row's width and the switch
        // about 14%. The end padding keeps the label text off the switch.
        Text(
            modifier = Modifier.padding(end = KpbDimensions.spacing()).weight(.7f),
            text = text,
            color = textColor,
            style = textStyle,
        )

        // Every switch color is read from the theme on each composition. handleBorderColor serves
        // the active handle and both inner borders, and iconSecondaryColor serves the disabled and
        // pressed icon states.
        kpbSwitch(
            modifier = Modifier.weight(.11f),
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colorChecked = KpbTheme.colors.checkedColor(),
            colorUnChecked = KpbTheme.colors.neutralColor(),
            colorCheckedDisabled = KpbTheme.colors.checkedDisabledColor(),
            handleColor = KpbTheme.colors.handleColor(),
            handleColorPressed = KpbTheme.colors.pressedColor(),
            activeHandleColor = KpbTheme.colors.handleBorderColor(),
            handleColorPressedInnerBorder = KpbTheme.colors.handleBorderColor(),
            checkedHandleColorInnerBorder = KpbTheme.colors.handleBorderColor(),
            iconColor = KpbTheme.colors.iconPrimaryColor(),
            iconColorDisabled = KpbTheme.colors.iconSecondaryColor(),
            iconColorPressed = KpbTheme.colors.iconSecondaryColor(),
            iconColorDisabledPressed = KpbTheme.colors.iconSecondaryColor(),
            trackIconColor = KpbTheme.colors.neutralColor(),
            disabledHandleColor = KpbTheme.colors.handleColor(),
        )
    }
}
