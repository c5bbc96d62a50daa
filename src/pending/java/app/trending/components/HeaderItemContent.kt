/*
 * Lazy-list item content that draws a state card filling the list's viewport, with title, message
 * and action text from resources and onRetry as its action. It is redrawn unless the changed bits
 * mark the item scope as unchanged and the composer is skipping.
 */
package app.trending.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mainscreen.R

internal class HeaderItemContent(
    private val onRetry: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Mask 6 holds the scope's state, and 0 means unknown, so the scope is compared: 4 for
        // changed, 2 for same.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) {
                4
            } else {
                2
            }
        }
        // Masked with 19, the value is 18 only for scope bits 2 plus bit 16 with bit 1 clear, and
        // only then is a skip allowed.
        if ((changed and 0x13) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2097515450, changed, -1, "example.tickets.mainscreen.ui.view.components.TrendingRoutesList.<anonymous>.<anonymous>.<anonymous> (TrendingRoutes.kt:338)")
            }
            showStateCard(
                with(itemScope) { Modifier.fillParentMaxSize() },
                stringResource(R.string.trending_routes_state_title, composer, 0),
                stringResource(R.string.trending_routes_state_message, composer, 0),
                stringResource(R.string.trending_routes_state_action, composer, 0),
                onRetry,
                composer,
                0,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
