/*
 * Draws the order's route card from the given state: a rounded card with the route line, a line
 * naming the kind of trip and a tappable details link. Every text is rebuilt from the state on
 * each composition, and the card's only action is onDetailsClick.
 */
package app.booking.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.R
import app.theme.AppTheme

/**
 * The order's route on the order screen: the cities, the kind of trip, and the link to the flight
 * details, which [onDetailsClick] opens.
 */
@Composable
fun OrderItineraryInfoCard(
    state: OrderItineraryInfoCardState,
    onDetailsClick: () -> Unit,
) {
    // Modifier order matters here. The first padding is a margin outside the card. The clip rounds
    // the background drawn after it. The last padding insets the text inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.backgroundCard)
            .padding(16.dp),
    ) {
        // With departure A and arrival B, a round trip reads "A ⇄ B" and any other trip reads "A →
        // B".
        val route = if (state.isRoundTrip) "${state.departureCity} ⇄ ${state.arrivalCity}" else "${state.departureCity} → ${state.arrivalCity}"
        Text(text = route, style = AppTheme.typography.title3, color = AppTheme.colors.content)
        Spacer(modifier = Modifier.height(4.dp))
        // The composite case is tested first, so a trip flagged both composite and round shows the
        // composite text with its trip count.
        val kind = when {
            state.isCompositeTrip -> stringResource(R.string.order_itinerary_composite, state.acrossTripsCount.orEmpty())
            state.isRoundTrip -> stringResource(R.string.order_itinerary_round_trip)
            else -> stringResource(R.string.order_itinerary_one_way)
        }
        Text(text = kind, style = AppTheme.typography.bodySmall, color = AppTheme.colors.contentSecondary)
        Spacer(modifier = Modifier.height(12.dp))
        // Only this link is clickable, not the whole card.
        Text(
            text = stringResource(R.string.order_itinerary_details),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.action,
            modifier = Modifier.clickable(onClick = onDetailsClick),
        )
    }
}
