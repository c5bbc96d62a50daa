/*
 * Shows a switch row for cancelling seats above a smaller hint line, and reports each toggle to
 * the caller. The checked argument only seeds a remembered state object on first composition,
 * because remember has no key, so a later change to checked does not reset the switch.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import app.refund.navigation.RefundStrings
import app.theme.AppTheme
import designsystem.AppTextStyles
import ui.button.SwitchRowMedium

@Composable
fun CancelSeatsToggle(
    checked: Boolean,
    onCancelSeatsSwitchRowChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The switch gets the state object itself; the callback reports its current value.
        val switchChecked = remember { mutableStateOf(checked) }
        // The lambda ignores its own argument and passes on switchChecked.value, so the caller
        // receives whatever the state holds at the moment the switch invokes the callback.
        SwitchRowMedium(
            checked = switchChecked,
            onCheckedChange = {
                onCancelSeatsSwitchRowChanged(switchChecked.value)
            },
            text = AnnotatedString(stringResource(RefundStrings.cancelSeatsTitle)),
        )
        Text(
            text = stringResource(RefundStrings.cancelSeatsHint),
            style = AppTextStyles.mobileTextSmallNormal,
            color = AppTheme.colors.hintText(),
        )
    }
}
