/*
 * Draws a rounded status card. Its background and title colour follow the state's status kind, and
 * its title sits over its subtitle.
 */
package app.booking.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.text.asString
import app.theme.AppTheme

/**
 * The state of the order's refund or exchange request on the order screen: a success card for a
 * completed refund, a warning card otherwise.
 */
@Composable
fun TicketStatusCard(state: TicketStatusCardUiState) {
    // The when is used as an expression, so it must cover every kind. Success gives the success
    // background with the done colour. Warning gives the warning background with the plain content
    // colour.
    val (background, accent) = when (state.ticketStatusCard) {
        TicketStatusKind.Success -> AppTheme.colors.backgroundSuccess to AppTheme.colors.doneText
        TicketStatusKind.Warning -> AppTheme.colors.backgroundWarning to AppTheme.colors.content
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .padding(16.dp),
    ) {
        // Only the title takes the accent colour. The subtitle keeps the content colour on either
        // background.
        Text(text = state.title.asString(), style = AppTheme.typography.title3, color = accent)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = state.subtitle.asString(), style = AppTheme.typography.bodySmall, color = AppTheme.colors.content)
    }
}
