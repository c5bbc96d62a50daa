package whatsnewui

/* The "What's new" state and items as the main screen's view model names them. */

typealias WhatsNewUiState = uistate.WhatsNewUiState

typealias WhatsNewItem = uistate.WhatsNewItem
