/*
 * Draws a loading placeholder for the insurance packets section. It is a card holding the real
 * title text, a row of two shimmer packet cards (one drawn as selected) and an inflated shimmer
 * layout in place of the packet image. It takes no data, and the only state it remembers is a
 * scroll state for the row.
 */
package insurance

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.inflateLayout
import app.insurance.shimmers.InsurancePacketShimmersCard
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles
import app.mainflow.R

@Composable
fun ShimmersBlock(modifier: Modifier = Modifier) {
    // Kept across recompositions; horizontalScroll below needs a state even though scrolling is
    // turned off.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.layoutPadding),
    ) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.cardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.layout),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Spacer(Modifier.height(Dimens.verticalGap))
            // The title comes from a string resource, so it is shown as real text rather than as a
            // shimmer.
            Text(
                text = stringResource(R.string.insurance_packets_title),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalGap, vertical = Dimens.verticalGap),
                color = AppTheme.colors.brand,
                style = TextStyles.mobileHeadlineH2Default,
            )
            // With enabled = false the row ignores drags, but the scroll modifier still lets its
            // cards lay out wider than the card instead of being squeezed to fit.
            Row(
                modifier = modifier
                    .padding(horizontal = Dimens.horizontalGap, vertical = Dimens.verticalGap)
                    .horizontalScroll(scrollState, enabled = false),
                horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalGap),
            ) {
                // One selected and one unselected card, so both looks of a packet card appear in
                // the placeholder.
                InsurancePacketShimmersCard(isSelected = true)
                InsurancePacketShimmersCard(isSelected = false)
            }
            // The factory inflates the XML shimmer layout once, when the view is created. The
            // modifier then fixes it at 192.dp wide and clips it to rounded corners.
            AndroidView(
                factory = { context -> context.inflateLayout(R.layout.insurance_packet_image_shimmer) },
                modifier = modifier
                    .padding(horizontal = Dimens.horizontalGap, vertical = Dimens.imageSpacing)
                    .height(Dimens.imageSpacing)
                    .width(192.dp)
                    .clip(RoundedCornerShape(Dimens.imageCornerRadius)),
            )
            // Bottom gap that matches the Spacer above the title.
            Spacer(Modifier.height(Dimens.verticalGap))
        }
    }
}
