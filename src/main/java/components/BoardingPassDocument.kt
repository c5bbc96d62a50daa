package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.AppTextStyles

/**
 * The online registration's seat wish: the chosen cabin part ([rowId]) and place ([seatId]) side by
 * side; a tap on either opens its picker.
 */
@Composable
fun BoardingPassDocument(
    rowId: String,
    seatId: String,
    onRowTap: () -> Unit,
    onSeatTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        DocumentField(rowId, "boarding_pass_row", Modifier.weight(1f), onRowTap)
        DocumentField(seatId, "boarding_pass_seat", Modifier.weight(1f), onSeatTap)
    }
}

@Composable
private fun DocumentField(text: String, tag: String, modifier: Modifier, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier
            .background(AppTheme.colors.backgroundPrimary, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .testTag(tag)
            .padding(horizontal = 12.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTextStyles.body,
    )
}
