/*
 * User actions on the main screen: choosing or clearing filters, taps on banners, logo, search
 * form, price map and KupiGpt, and taps on history or trending items.
 */
package app.mainscreen

import trending.routes.TrendingRoutesFilterTag

sealed interface UiEvent {
    data class FilterClick(val tag: TrendingRoutesFilterTag) : UiEvent
    data object ClearFiltersClick : UiEvent
    data object KupiGptClick : UiEvent
    data object DismissOldAndroidVersionBanner : UiEvent
    data object OldAndroidVersionBannerClick : UiEvent
    data object PriceMapClicked : UiEvent

    /**
     * A history item is picked by its index, while a trending route is picked by routeId.
     */
    data class HistoryItemClick(val index: Int) : UiEvent

    data class TrendingRouteClick(val routeId: Int) : UiEvent

    data object LogoClick : UiEvent

    data object SearchFormClick : UiEvent
}
