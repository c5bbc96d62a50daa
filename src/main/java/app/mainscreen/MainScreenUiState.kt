/*
 * Immutable snapshot of everything the main screen renders; as a data class, it changes through
 * copy with new field values.
 */
package app.mainscreen

import app.trips.TripSearchFormState
import uistate.WhatsNewUiState

/**
 * Only the search form, header, trending-routes visibility, tag visibility and filters state must
 * be supplied; every other field defaults to an empty list, false or WhatsNewUiState.Initial.
 */
data class MainScreenUiState(
    val searchFormUiState: TripSearchFormState,
    val searchHistory: List<SearchHistoryItem> = emptyList(),
    val headerState: MainScreenHeaderUiState,
    val isTrendingRoutesVisible: Boolean,
    val isTrendingRoutesTagsVisible: Boolean,
    val trendingRoutesFiltersState: TrendingRoutesFiltersState,
    val isOldAndroidVersionBanner: Boolean = false,
    val isWhatsNewVisible: Boolean = false,
    val whatsNewUiState: WhatsNewUiState = WhatsNewUiState.Initial,
    val trendingRoutesHeaderSeen: Boolean = false,
    val trendingRoutesFullSeen: Boolean = false,
    val isPriceMapVisible: Boolean = false,
    val isKupiGptVisible: Boolean = false,
    val isPromoVisible: Boolean = false,
    val isSearchFormFocused: Boolean = false,
    val isTrendingRoutesLoading: Boolean = false,
)
