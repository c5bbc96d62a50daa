/*
 * Draws a centered header title above a Material 3 tab row whose tabs, labels and indicator all
 * come from one KpbTabsUiState. KpbTabs lays out the column, and the private helpers draw the
 * indicator under the selected tab, one Tab per title, and each label's color. Selection is read
 * only from state.selectedTabIndex. A click just reports its index through onTabSelected, so the
 * highlight moves only once the caller supplies a new state.
 */
package archived.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import app.theme.KpbTheme
import text.UiText
import designsystem.KpbSpacing
import designsystem.KpbTextStyles

@Composable
fun KpbTabs(
    state: KpbTabsUiState,
    onTabSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = KpbTheme.colors.background)
    ) {
        Text(
            text = state.headerTitle.asComposeString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = KpbSpacing.titleTopPadding,
                    bottom = KpbSpacing.titleBottomPadding
                ),
            color = KpbTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = KpbTextStyles.componentsMobileInputLabelMediumDefault(),
        )
        // selectedTabIndex must lie within tabTitles, because the indicator indexes tabPositions
        // with it and an out-of-range value throws.
        TabRow(
            selectedTabIndex = state.selectedTabIndex,
            containerColor = KpbTheme.colors.background,
            indicator = { tabPositions -> drawTabIndicator(tabPositions, state.selectedTabIndex) },
            divider = {},
        ) {
            drawTabs(state = state, onTabSelected = onTabSelected)
        }
    }
}

@Composable
private fun drawTabIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int
) {
    TabRowDefaults.Indicator(
        // Follows the selected tab, inset horizontally
        modifier = with(TabRowDefaults) {
            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
        }.padding(horizontal = KpbSpacing.indicatorHorizontalPadding),
        height = 2.dp,
        color = KpbTheme.colors.accent
    )
}

@Composable
private fun drawTabs(
    state: KpbTabsUiState,
    onTabSelected: (Int) -> Unit
) {
    state.tabTitles.forEachIndexed { index, tabTitle ->
        val selected = state.selectedTabIndex == index
        Tab(
            selected = selected,
            onClick = { onTabSelected(index)},
            text = {
                drawTabLabel(selected, tabTitle)
            }
        )
    }
}

@Composable
private fun drawTabLabel(
    selected: Boolean,
    title: UiText
) {
    // Selected labels use the primary text color and all others the secondary one, while the text
    // style is the same for both.
    val color = if (selected) {
        KpbTheme.colors.textPrimary
    } else {
        KpbTheme.colors.textSecondary
    }

    Text(title.asComposeString(), color = color, style = KpbTextStyles.componentsMobileTagLabelMediumDefault())
}
