/*
 * Immutable input for KpbTabs: the selected index, the header and the tab titles.
 */
package archived.orders

import text.UiText

data class KpbTabsUiState(
    val selectedTabIndex: Int,
    val headerTitle: UiText,
    val tabTitles: List<UiText>
)
