/*
 * Animates the given list back to its first item, suspending until the scroll is done.
 */
package app.trending.components

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollAnimationCoroutine(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
