/*
 * Main-screen events: page shown, the trending-routes section seen in part or in full,
 * trending-routes scrolls, and errors.
 */
package app.mainscreen

import app.trendingroutes.TrendingRoutesScrollParams

sealed interface MainScreenEvent {
    data object PageShownEvent : MainScreenEvent
    sealed class SeenEvent : MainScreenEvent {
        data object HeaderSeenEvent : SeenEvent()
        data object FullSeenEvent : SeenEvent()
    }

    data class TrendingRoutesScrollEvent(val params: TrendingRoutesScrollParams) : MainScreenEvent

    /**
     * The message is nullable, so an error event may carry no text.
     */
    data class ErrorStateEvent(val errorMessage: String?) : MainScreenEvent
}
