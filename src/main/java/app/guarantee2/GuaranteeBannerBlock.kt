/*
 * Renders the guarantee offer as an elevated card for a banner in the Available state, with a
 * header, a packet card and a footer stacked in a column. Data flows one way, from the state into
 * the child components. The two user actions flow back out as GuaranteeBannerEvent values through
 * the single onTriggerEvent callback.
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
import guarantee.components.GuaranteeBannerFooter
import guarantee.components.GuaranteeBannerHeader
import guarantee.components.GuaranteePacketCard
import designsystem.Spacing
import app.theme.AppTheme

/**
 * Takes only Available, so the caller must choose this block by state and handle Loading and
 * Unavailable elsewhere.
 */
@Composable
public fun GuaranteeBannerBlock(
  state: GuaranteeBannerState.Available,
  onTriggerEvent: (GuaranteeBannerEvent) -> Unit,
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
    Column(
      modifier = Modifier.padding(
        horizontal = Spacing.contentHorizontalPadding,
        vertical = Spacing.contentVerticalPadding,
      ),
    ) {
      // hasTransfers selects the header's alternate text, and the info action emits
      // BannerInfoClicked.
      GuaranteeBannerHeader(
        isAlternateText = state.guaranteeBlockViewState.hasTransfers,
        infoClick = { onTriggerEvent(GuaranteeBannerEvent.BannerInfoClicked) },
      )

      Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

      GuaranteePacketCard()

      Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

      // showIcon follows isSelected and the click emits BannerToggleClicked; nothing here flips
      // the selection, so the icon changes only when a new state arrives.
      GuaranteeBannerFooter(
        priceText = state.guaranteeBlockViewState.priceText,
        economyPriceText = state.guaranteeBlockViewState.economyPriceText,
        showIcon = state.isSelected,
        flightReplacementClick = { onTriggerEvent(GuaranteeBannerEvent.BannerToggleClicked) },
      )
    }
  }
}
