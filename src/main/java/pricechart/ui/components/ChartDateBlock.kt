/*
 * Draws one date cell of a price chart from a ChartDateUiState. ChartDateBlock picks the texts and
 * colors for each state kind, then picks a border, then draws a rounded, clickable column. The
 * column holds either two inflated placeholder bars or two text lines. Colors come from AppTheme
 * and sizes from AppDimens, and the private extension at the end decides whether clicks are
 * enabled.
 */
package pricechart.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Arrangement
import chart.ChartDateUiState
import chart.EmptyChartDateUiState
import chart.PlaceholderChartDateUiState
import chart.PriceChartDateUiState
import androidx.compose.ui.Alignment
import modifiers.borderInside
import pricechart.R
import app.theme.AppTheme
import designsystem.AppDimens
import designsystem.AppTextStyles
import app.common.text.asComposeString
import app.ui.inflateLayout

/**
 * Used as the price text for empty and placeholder states, and as the date text for placeholders.
 */
private const val EMPTY_TEXT = "-"

@Composable
fun ChartDateBlock(
    state: ChartDateUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These vals have no initializers and are set once in each branch of the when below, so a new
    // state subtype must assign all of them to compile.
    val priceText: String
    val dateText: String
    val backgroundColor: Color
    val priceTextColor: Color
    val dateTextColor: Color
    // This is false for selected blocks and for placeholders, so tapping the current selection or
    // a placeholder does nothing.
    val enabled = state.isDisabledState()
    val isSelected: Boolean

    when (state) {
        is PriceChartDateUiState -> {
            priceText = state.priceText
            dateText = state.dateText.asComposeString()
            backgroundColor = AppTheme.colors.backgroundPrimary
            // Only the price text takes the accent color for the lowest price; the background and
            // date color stay the same.
            priceTextColor = if (state.isLowestPrice) AppTheme.colors.accent else AppTheme.colors.textPrimary
            dateTextColor = AppTheme.colors.textPrimary
            isSelected = state.isSelected
        }
        is EmptyChartDateUiState -> {
            priceText = EMPTY_TEXT
            dateText = state.dateText.asComposeString()
            // An empty date looks disabled unless it is selected, in which case it takes the
            // normal primary look.
            backgroundColor = if (state.isSelected) AppTheme.colors.backgroundPrimary else AppTheme.colors.backgroundDisabled
            priceTextColor = if (state.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled
            dateTextColor = if (state.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled
            isSelected = state.isSelected
        }
        is PlaceholderChartDateUiState -> {
            priceText = EMPTY_TEXT
            dateText = EMPTY_TEXT
            backgroundColor = AppTheme.colors.backgroundPlaceholder
            priceTextColor = AppTheme.colors.textDisabled
            dateTextColor = AppTheme.colors.textDisabled
            // Placeholders are never selected, so they never get the accent border below.
            isSelected = false
        }
    }

    // Selection is checked first, so a selected price block gets the 2dp accent border instead of
    // the 1dp one, and a selected empty block also gets it; unselected empty blocks and
    // placeholders get no border.
    val borderModifier = when {
        isSelected -> {
            Modifier.borderInside(
                width = 2.dp,
                color = AppTheme.colors.accent,
                shape = RoundedCornerShape(AppDimens.radiusMedium),
            )
        }
        state is PriceChartDateUiState -> {
            Modifier.borderInside(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(AppDimens.radiusMedium),
            )
        }
        else -> {
            Modifier
        }
    }

    // Clip comes before background so the fill is rounded, and clickable comes before padding so
    // the touch area covers the whole padded block.
    Column(
        modifier = modifier
            .then(borderModifier)
            .clip(RoundedCornerShape(AppDimens.radiusMedium))
            .background(backgroundColor)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(vertical = AppDimens.spacingSmall, horizontal = AppDimens.spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placeholders show the two grey bars instead of text, so their "-" values are not drawn
        // here.
        if (state is PlaceholderChartDateUiState) {
            PlaceholderContent()
        } else {
            TextBlockContent(
                priceText = priceText,
                priceTextColor = priceTextColor,
                dateText = dateText,
                dateTextColor = dateTextColor,
            )
        }
    }
}

@Composable
fun PlaceholderContent() {
    // Each bar inflates the same XML layout through view interop and is sized and clipped by the
    // Compose modifier. The bars are 76dp and 68dp wide.
    AndroidView(
        factory = { it.inflateLayout(R.layout.chart_date_placeholder) },
        modifier = Modifier
            .padding(top = 1.dp)
            .height(AppDimens.spacingMedium)
            .width(76.dp)
            .clip(RoundedCornerShape(AppDimens.radiusSmall)),
    )
    // Puts spacingSmall between the two bars; the text version below has no such gap.
    Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
    AndroidView(
        factory = { it.inflateLayout(R.layout.chart_date_placeholder) },
        modifier = Modifier
            .padding(bottom = 1.dp)
            .height(AppDimens.spacingMedium)
            .width(68.dp)
            .clip(RoundedCornerShape(AppDimens.radiusSmall)),
    )
}

@Composable
fun TextBlockContent(
    priceText: String,
    priceTextColor: Color,
    dateText: String,
    dateTextColor: Color,
) {
    // maxLines = 1 keeps a long price or date string on a single line instead of letting it wrap.
    Text(
        text = priceText,
        color = priceTextColor,
        maxLines = 1,
        style = AppTextStyles.mobileTextSmallNormal,
    )
    Text(
        text = dateText,
        color = dateTextColor,
        maxLines = 1,
        style = AppTextStyles.mobileTextCaptionNormal,
    )
}

// True when the block reacts to clicks: only unselected price and empty blocks do.
private fun ChartDateUiState.isDisabledState(): Boolean = when (this) {
    is EmptyChartDateUiState -> !isSelected
    is PlaceholderChartDateUiState -> false
    is PriceChartDateUiState -> !isSelected
}
