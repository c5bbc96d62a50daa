/*
 * Holds composable lambdas as object properties so that lists and previews reuse the same
 * instances. They cover shimmer placeholders for filter and route items, plus previews of a
 * selected and an unselected filter chip and of a route card built from fixed sample text.
 */
package app.trending.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.mainscreen.TrendingRouteCard
import text.UiText

object TrendingRoutesSingletons {
  /**
   * The Int parameter of these LazyItemScope lambdas is ignored, so every item draws the same
   * shimmer.
   */
  val filterShimmerItems: @Composable LazyItemScope.(Int) -> Unit = {
    showFilterShimmer()
  }

  val itemShimmerItems: @Composable LazyItemScope.(Int) -> Unit = {
    showItemShimmer()
  }

  val itemShimmerItem: @Composable LazyItemScope.() -> Unit = {
    showItemShimmer()
  }

  val selectedFilterPreview: @Composable () -> Unit = {
    showFilterItem(name = UiText.of("Фильтр"), isSelected = true, onClick = {})
  }

  val unselectedFilterPreview: @Composable () -> Unit = {
    showFilterItem(name = UiText.of("Фильтр"), isSelected = false, onClick = {})
  }

  /**
   * The sample card gets zero, an empty string and an empty list for its unnamed arguments, and a
   * click handler that does nothing.
   */
  val trendingRouteCardPreview: @Composable () -> Unit = {
    showTrendingRoutesCard(
      showAllDestination = true,
      route = TrendingRouteCard(
        0,
        "",
        UiText.of("Москва, Россия"),
        emptyList(),
        UiText.of("Посмотреть цены")
      ),
      onClick = {}
    )
  }

  val filterShimmerPreview: @Composable () -> Unit = {
    showFilterShimmer()
  }

  val itemShimmerPreview: @Composable () -> Unit = {
    showItemShimmer()
  }
}
