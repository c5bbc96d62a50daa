/*
 * Shows two read-only, clickable text fields stacked in a column, cabin first and seat second,
 * with fixed spacing between them. onValueChange does nothing, so the shown text changes only when
 * the caller passes new cabinText or seatText. Tapping a field or its icon calls that field's
 * single callback.
 */
package errorstate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.text.DividerDefaults
import app.resources.StringRes
import app.ui.compose.TextInput
import designsystem.Dimens
import styles.inputStyle
import theme.InputTheme

/**
 * The modifier applies only to the column. Each field always fills the column's width and shares
 * the same subtitle text.
 */
@Composable
public fun CabinSeatSelection(
    cabinText: String,
    seatText: String,
    onCabinClick: () -> Unit,
    onSeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Cabin field
        TextInput(
            style = InputTheme.inputStyle(),
            value = cabinText,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {},
            isClickable = true,
            title = stringResource(StringRes.cabinTitle),
            subtitle = stringResource(StringRes.cabinSeatSubtitle),
            onClick = onCabinClick,
            underlineColor = DividerDefaults.colorRes,
            onIconClick = onCabinClick,
            singleLine = true
        )
        // The spacer height comes from the design-system spacing value and separates the two
        // fields.
        Spacer(
            modifier = Modifier.height(Dimens.fieldSpacing)
        )
        // Seat field
        TextInput(
            style = InputTheme.inputStyle(),
            value = seatText,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {},
            isClickable = true,
            title = stringResource(StringRes.seatTitle),
            subtitle = stringResource(StringRes.cabinSeatSubtitle),
            onClick = onSeatClick,
            underlineColor = DividerDefaults.colorRes,
            onIconClick = onSeatClick,
            singleLine = true
        )
    }
}
