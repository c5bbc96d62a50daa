/*
 * Shows a read-only summary of the segments already chosen for refund: a title, one
 * SummaryRecordBlock per segment in list order, and a next button. It holds no state and has no
 * selection callbacks. An empty list renders only the title and the button.
 */
package app.refund.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.refund.state.SegmentSummaryState
import app.theme.KpbTheme
import kotlin.collections.List
import designsystem.KpbDimens
import designsystem.KpbTextStyles
import ui.button.ButtonDefaultPrimaryMedium as KpbButtonPrimaryMedium
import app.refund.navigation.RefundStrings

@Composable
fun SelectedRecordSummary(
    selectedSegments: List<SegmentSummaryState>,
    onNextClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = KpbDimens.screenHorizontal, vertical = KpbDimens.screenVertical)
            .wrapContentSize(),
    ) {
        Text(
            text = stringResource(RefundStrings.recordsTitle),
            modifier = Modifier.padding(bottom = KpbDimens.screenVertical),
            color = KpbTheme.colors.textPrimary,
            style = KpbTextStyles.mobileHeadlineH1Default(),
        )
        Column(verticalArrangement = Arrangement.spacedBy(KpbDimens.itemSpacing)) {
            // Each SegmentSummaryState is mapped field by field. Passengers are reduced to their
            // names, showPassengers goes to isAdditionalBRT, and icon goes to number.
            selectedSegments.forEach {
                SummaryRecordBlock(
                    direction = it.direction,
                    date = it.date,
                    passengerNames = it.passengers.map { it.name },
                    isAdditionalBRT = it.showPassengers,
                    number = it.icon,
                )
            }
        }
        // Unlike the selector screen, this button has no enabled condition, so it can always be
        // pressed, even with an empty list.
        KpbButtonPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.nextButton)),
            modifier = Modifier.fillMaxWidth().padding(top = KpbDimens.actionTop),
            onClick = { onNextClick() },
        )
    }
}
