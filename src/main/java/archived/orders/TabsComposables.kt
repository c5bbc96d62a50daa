/*
 * Holds two composable lambdas: a thin horizontal divider drawn in black at 15% opacity, and a
 * sample KpbTabs rendering built from fixed state with a header title and two tab titles, first
 * tab selected.
 */
package archived.orders

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import text.UiText
import ru.zenvinex.orderslist.ui.R

internal object TabsComposables {
    val tabsDivider: @Composable () -> Unit =
        @Composable {
            HorizontalDivider(thickness = 1.dp, color = Color.Black.copy(alpha = 0.15f))
        }

    val TabsUiStatePreviewProvider: @Composable () -> Unit =
        @Composable {
            // Index 0 selects the first of the two titles.
            val uiState = KpbTabsUiState(
                selectedTabIndex = 0,
                headerTitle = UiText.fromResource(stringResource(R.string.tab_title)),
                tabTitles = listOf(
                    UiText.fromResource(stringResource(R.string.tab_first)),
                    UiText.fromResource(stringResource(R.string.tab_second)),
                )
            )

            // remember keeps the same no-op click lambda across recompositions.
            KpbTabs(uiState, remember { { _: Int -> } })
        }
}
