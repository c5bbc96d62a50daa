/*
 * Shows the chart's dates as a horizontal, snapping row of date blocks and forwards clicks on real
 * dates as chart events. After every recomposition it scrolls the row so the selected date is
 * centred. It first jumps to that date so the date is laid out, then measures the date and
 * animates the small correction.
 */
package pricechart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chart.ChartUiEvent
import chart.PlaceholderChartDateUiState
import chart.PriceChartUiState
import designsystem.Dimens
import kotlinx.coroutines.launch
import pricechart.ui.components.ChartDateBlock
import app.theme.AppTheme

@Composable
fun PriceChart(
  priceChartUiState: PriceChartUiState,
  onTriggerPriceChartEvent: (ChartUiEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The row starts with index 3 first visible until the first side effect scrolls to the
  // selection.
  val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = 3)
  val coroutineScope = rememberCoroutineScope()

  LazyRow(
    modifier = modifier.background(AppTheme.colors.background),
    state = lazyListState,
    contentPadding = PaddingValues(horizontal = Dimens.horizontalPadding),
    reverseLayout = false,
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.Top,
    flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState),
  ) {
    val chartDates = priceChartUiState.dates
    // Using the state's class as content type lets compositions be reused only between items of
    // the same kind.
    items(chartDates.size, contentType = { index -> chartDates[index]::class }) { index ->
      val dateChartUiState = chartDates[index]

      ChartDateBlock(dateChartUiState, onClick = {
        if (dateChartUiState is PlaceholderChartDateUiState) {
          // Clicks on placeholder items are ignored
        } else {
          onTriggerPriceChartEvent(ChartUiEvent.OnChartItemClick(dateChartUiState))
        }
      })
    }
  }

  // SideEffect runs after each successful recomposition, so the row re-centres on every
  // recomposition, not only when the selection changes. The launch is needed because SideEffect
  // cannot suspend.
  SideEffect {
    coroutineScope.launch {
      lazyListState.scrollToSelectedIndex(priceChartUiState.selectedIndex())
    }
  }
}

// Jumps to the selected item, then animates so that it sits in the middle of the viewport
private suspend fun LazyListState.scrollToSelectedIndex(selectedItemIndex: Int) {
  // Jumping first makes the target appear in visibleItemsInfo; otherwise an off-screen target
  // would not be found and the function would return without scrolling.
  scrollToItem(selectedItemIndex)
  val selectedItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedItemIndex } ?: return
  // The viewport offsets include content padding, so the start can be negative.
  val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
  val itemCenter = selectedItem.offset + (selectedItem.size / 2)
  // For example, with viewport start -48, end 1032, item offset 0 and size 200: 100 - 492 = -392.
  val scrollDistance = itemCenter - viewportCenter
  // A negative offset moves the item away from the start edge by that many pixels, which places
  // its centre on the viewport centre.
  animateScrollToItem(index = selectedItemIndex, scrollOffset = scrollDistance)
}
