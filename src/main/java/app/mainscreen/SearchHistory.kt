/*
 * Draws the given search history items as a vertical stack of rounded, tappable cards 8 dp apart,
 * in the order of the list it receives. Each card shows one line per route text, then the dates
 * and passenger count on a single secondary line. A tap passes the whole item back through
 * onItemClick.
 */
package app.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.common.text.asString
import app.theme.AppTheme
import designsystem.AppTextStyles

/**
 * The last searches on the main screen, newest first: each one's route, dates and passengers. A
 * tap on a search repeats it.
 */
@Composable
fun SearchHistory(
    items: List<SearchHistoryItem>,
    onItemClick: (SearchHistoryItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing at all, not even an empty column, so the caller's modifier and
    // spacing do not apply.
    if (items.isEmpty()) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each card's test tag is built from item.index, so UI tests find a card by that index
        // rather than by its position in the list.
        items.forEach { item ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.backgroundPrimary, RoundedCornerShape(12.dp))
                    .clickable { onItemClick(item) }
                    .testTag("search_history_item_${item.index}")
                    .padding(12.dp),
            ) {
                // One primary-coloured line for every entry of tripLocationTexts; with no entries
                // the card shows only the dates line.
                item.tripLocationTexts.forEach { route ->
                    Text(route.asString(), color = AppTheme.colors.textPrimary, style = AppTextStyles.bodyMedium)
                }
                // Joins the two texts with a comma and a space, e.g. dates "12 May" and "1
                // passenger" give "12 May, 1 passenger".
                Text(
                    "${item.searchDatesText.asString()}, ${item.passengersCountText.asString()}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTextStyles.body,
                )
            }
        }
    }
}
