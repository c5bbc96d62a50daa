package archived.orders

import app.uitext.UiText

/**
 * selectedTabIndex must index into tabTitles; the tab row throws otherwise.
 */
data class KpbTabsUiState(
    val selectedTabIndex: Int,
    val headerTitle: UiText,
    val tabTitles: List<UiText>
)
