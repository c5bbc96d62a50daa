/*
 * Draws a loading placeholder for the guarantee banner. It uses the same card shape, colour,
 * elevation and outer padding as GuaranteeBannerBlock, so the card frame matches when the loaded
 * block replaces it.
 */
package app.guarantee2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guarantee.components.GuaranteeBannerShimmerFooter
import guarantee.components.GuaranteeBannerShimmerHeader
import guarantee.components.GuaranteePacketShimmerCard
import designsystem.Spacing
import app.theme.AppTheme

/**
 * Takes no state or callback, so it shows no data and emits no events.
 */
@Composable
public fun GuaranteeBannerShimmerBlock(
  modifier: Modifier = Modifier,
) {
  Card(
    modifier = modifier
      .fillMaxWidth()
      .padding(Spacing.cardPadding),
    shape = RoundedCornerShape(Spacing.cardCornerRadius),
    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
  ) {
    // The inner padding differs from the loaded block: start and top use shimmer-specific spacing,
    // and the bottom is a fixed 14.dp rather than a Spacing value.
    Column(
      modifier = Modifier.padding(
        start = Spacing.shimmerStartPadding,
        top = Spacing.shimmerTopPadding,
        end = Spacing.contentHorizontalPadding,
        bottom = 14.dp,
      ),
    ) {
      GuaranteeBannerShimmerHeader()

      // The shimmer spacers use their own Spacing values rather than sectionSpacing.
      Spacer(modifier = Modifier.height(Spacing.shimmerHeaderSpacing))

      GuaranteePacketShimmerCard()

      Spacer(modifier = Modifier.height(Spacing.shimmerPacketSpacing))

      GuaranteeBannerShimmerFooter()
    }
  }
}
