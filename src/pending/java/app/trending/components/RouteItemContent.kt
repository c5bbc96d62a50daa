/*
 * Lazy-list item content for one trending-route card, read from the paging items by index and
 * drawn with the showTags setting. A click reports the card's own index field, not the list
 * position, through onItemClick. It uses a handler that is remembered until onItemClick or the
 * card instance changes.
 */
package app.trending.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.paging.compose.LazyPagingItems
import app.mainscreen.TrendingRouteCard

internal class RouteItemContent(
    private val items: LazyPagingItems<TrendingRouteCard>,
    private val showTags: Boolean,
    private val onItemClick: (Int) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Only the index is tracked, in mask 0x30 (32 for changed, 16 for same); the item scope's
        // bits are never compared.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) {
                32
            } else {
                16
            }
        }
        // Skip condition: 16 for an unchanged index plus bit 128, with bit 1 clear, gives 144
        // under mask 145.
        if ((changed and 0x91) != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1967479442, changed, -1, "example.tickets.mainscreen.ui.view.components.TrendingRoutesList.<anonymous>.<anonymous>.<anonymous> (TrendingRoutes.kt:349)")
            }
            // Reading from LazyPagingItems notifies paging of the access, which can trigger loads;
            // a null result, as for a not-yet-loaded placeholder, draws nothing.
            val trendingRouteCard = items[index]
            if (trendingRouteCard != null) {
                composer.startReplaceableGroup(1007617777)
                val invalid = composer.changed(onItemClick) or composer.changedInstance(trendingRouteCard)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { invoke(onItemClick, trendingRouteCard) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                showTrendingRoutesCard(
                    null,
                    showTags,
                    trendingRouteCard,
                    onClick as () -> Unit,
                    composer,
                    0,
                    1,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(onItemClick: (Int) -> Unit, card: TrendingRouteCard) {
        onItemClick(card.index)
    }
}
