/*
 * Lays out the lower part of the passenger notebook. A column is padded clear of the system
 * navigation bar, a fixed top gap follows, and then the scrollable passenger list. Each row tap
 * goes unchanged to the caller's onItemClick.
 */
package passengers.notebook.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.AppDimens
import ru.zenvinex.api.account.model.account_get.Passenger

@Composable
fun NotebookBottomContent(
    items: List<Passenger>,
    onItemClick: (Passenger) -> Unit,
) {
    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gap height comes from the shared design dimensions, so the list always starts below
        // it.
        Spacer(modifier = Modifier.height(AppDimens.contentTopSpacing))

        NotebookItemList(items = items, onItemClick = onItemClick)
    }
}
