/*
 * Shows passengers in a full-width lazy column, which composes only the visible rows, one
 * NotebookItem per passenger in list order, all sharing one click callback.
 */
package passengers.notebook.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.zenvinex.api.account.model.account_get.Passenger

@Composable
fun NotebookItemList(
    items: List<Passenger>,
    onItemClick: (passenger: Passenger) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(items) { passenger ->
            NotebookItem(item = passenger, onItemClick = onItemClick)
        }
    }
}
