/*
 * Draws a full-width rounded card with the theme's banner background and a 1dp elevation. Its body
 * is the lambda held in RzdTicketBannerItemSingletons, not content written here.
 */
package search.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppSpacing
import app.theme.AppTheme

@Composable
fun RzdTicketBannerItem(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so any size modifiers the caller passes
    // are applied before it.
    Card(
        shape = RoundedCornerShape(AppSpacing.cornerRadius()),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.bannerBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        modifier = modifier.fillMaxWidth(),
        content = RzdTicketBannerItemSingletons.rzdTicketBannerLambda,
    )
}
