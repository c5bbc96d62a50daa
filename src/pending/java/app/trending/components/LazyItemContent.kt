/*
 * Lazy-list item content for one filter chip, picked from chips by the item index and drawn with
 * its label and selection state. Its click handler is a remembered RouteClickAction that is
 * rebuilt only when onTagSelected changes or the chip is a different instance, so other
 * recompositions reuse the same handler. The changed bitmask tracks both the scope and the index
 * so that unchanged items can be skipped.
 */
package app.trending.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.mainscreen.FilterChip
import trending.routes.TrendingRoutesFilterTag

class LazyItemContent(
    private val chips: List<FilterChip>,
    private val onTagSelected: (TrendingRoutesFilterTag) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        it: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) {
                4
            } else {
                2
            }
        }
        // Mask 0x30 holds the index's state: 32 for changed, 16 for same, and 0 when not yet
        // compared.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(it)) {
                32
            } else {
                16
            }
        }
        // Skips only with the scope unchanged (2), the index unchanged (16), bit 128 set and bit 1
        // clear: 2+16+128 = 146 under mask 147.
        if ((changed and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            val filterChip = chips[it]
            composer.startReplaceableGroup(-1948916793)
            val label = filterChip.label
            val isSelected = filterChip.isSelected
            composer.startReplaceableGroup(-339957793)
            val invalid = composer.changed(onTagSelected) or composer.changedInstance(filterChip)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, so a handler is also created on
            // first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = RouteClickAction(onTagSelected, filterChip)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            showFilterItem(
                label,
                isSelected,
                onClick as () -> Unit,
                composer,
                0,
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
