/*
 * Compose content for one refund summary record. It shows a bold direction title, a record title
 * built from the date and number, and, when isAdditionalBRT is true, one dash-prefixed line per
 * passenger name.
 */
package app.refund.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import app.theme.KpbTheme

@Composable
private fun PassengerName(name: String) {
    // Top padding of itemGap separates consecutive names, and each name is prefixed with an em
    // dash.
    Text(
        modifier = Modifier.padding(top = KpbSpacing.itemGap),
        text = buildAnnotatedString {
            append("— ")
            append(name)
        },
        color = KpbTheme.colors.text,
        style = KpbTextStyles.mobileTextMediumNormal
    )
}

@Composable
private fun PassengerNameBlock(passengerNames: List<String>) {
    // An empty list emits nothing.
    passengerNames.forEach { PassengerName(it) }
}

@Composable
fun SummaryRecordBlock(
    direction: String,
    date: String,
    passengerNames: List<String>,
    isAdditionalBRT: Boolean,
    number: Int,
) {
    Column (horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        Text(
            modifier = Modifier.padding(bottom = KpbSpacing.titleGap),
            text = direction,
            color = KpbTheme.colors.text,
            style = KpbTextStyles.mobileTextLargeBold
        )
        // number is passed as RecordTitle's iconRes argument.
        RecordTitle(date = date, iconRes = number)
        // When isAdditionalBRT is false, passengerNames is not shown at all.
        if (isAdditionalBRT) {
            PassengerNameBlock(passengerNames = passengerNames)
        }
    }
}
