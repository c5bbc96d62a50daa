/*
 * Sends the page-shown event through onEvent once per call.
 */
package app.trending.components

import app.mainscreen.MainScreenEvent

internal suspend fun singleEventCoroutine(onEvent: (MainScreenEvent) -> Unit) {
    onEvent(MainScreenEvent.PageShownEvent)
}
