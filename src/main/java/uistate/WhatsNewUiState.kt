package uistate

/**
 * What the "What's new" sheet shows: nothing loaded yet, the items of this version, or the error
 * of loading them.
 */
sealed interface WhatsNewUiState {
    data object Initial : WhatsNewUiState

    data class Content(val items: List<WhatsNewItem>) : WhatsNewUiState

    data object Error : WhatsNewUiState
}

/** One novelty: its title, its lead and the points that describe it. */
data class WhatsNewItem(val title: String, val subTitle: String, val descriptions: List<String>)
