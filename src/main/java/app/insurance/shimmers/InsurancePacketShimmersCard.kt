/*
 * Draws a fixed-width (248 dp) loading placeholder card for an insurance packet. Every grey bar
 * inflates the same shimmer layout inside an AndroidView, sized and clipped differently: a title
 * bar, three option placeholder blocks, a short bar and a full-width block. The isSelected flag
 * changes only the border, not the content.
 */
package app.insurance.shimmers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import designsystem.Dimens
import app.mainflow.R
import app.theme.AppTheme
import app.ui.inflateLayout

@Composable
fun InsurancePacketShimmersCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false
) {
    // Selection switches the border from 1 dp in borderTertiary to 2 dp in borderSecondary;
    // everything else is the same in both states.
    Card(
        modifier = modifier.width(248.dp),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.backgroundCard
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(
            if (isSelected) 2.dp else 1.dp,
            if (isSelected) AppTheme.colors.borderSecondary
            else AppTheme.colors.borderTertiary
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.cardContentPadding)
        ) {
            // Each AndroidView's factory inflates its own copy of the shimmer layout. The modifier
            // then sizes it and clips it, so the inflated view shows as a rounded 156 dp bar.
            AndroidView(
                factory = { context ->
                    inflateLayout(context, R.layout.insurance_packet_shimmer)
                },
                modifier = Modifier
                    .height(Dimens.shimmerLineHeight)
                    .width(156.dp)
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
            )
            Spacer(modifier = Modifier.height(Dimens.shimmerSpacing))

            // Placeholder rows for the packet options
            Column(
                modifier = Modifier
            ) {
                // Every pass adds a block and then a spacer, so the third block also has
                // optionSpacing below it. That gap stacks with the optionsBottomSpacing that
                // follows.
                repeat(3) {
                    InsuranceOptionShimmersBlock()
                    Spacer(modifier = Modifier.height(Dimens.optionSpacing))
                }
            }
            Spacer(modifier = Modifier.height(Dimens.optionsBottomSpacing))

            // This is a short 64 dp bar using the same height and corner radius as the title bar.
            AndroidView(
                factory = { context ->
                    inflateLayout(context, R.layout.insurance_packet_shimmer)
                },
                modifier = Modifier
                    .height(Dimens.shimmerLineHeight)
                    .width(64.dp)
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
            )
            Spacer(modifier = Modifier.height(Dimens.shimmerSpacing))

            // This block fills the card's padded width and uses the taller shimmerBlockHeight
            // instead of the line height.
            AndroidView(
                factory = { context ->
                    inflateLayout(context, R.layout.insurance_packet_shimmer)
                },
                modifier = Modifier
                    .height(Dimens.shimmerBlockHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
            )
        }
    }
}
