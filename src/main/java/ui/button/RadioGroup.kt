/*
 * Lays out a vertical list of medium radio buttons where one shared index decides which row is
 * checked. Each Pair gives a label and an enabled flag. A press writes its row index into
 * selectedIndex, which recomposes every row, and then reports that index through onSelected.
 */
package ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.semantics.hideFromAccessibility

/**
 * The default selectedIndex is remembered state starting at 0, so the first option shows checked;
 * passing a state lets the caller read or set the choice. An index outside the list, or an empty
 * list, leaves no row checked.
 */
@Composable
fun radioGroupMedium(
    list: List<Pair<String, Boolean>> = emptyList(),
    selectedIndex: MutableState<Int> = remember { mutableIntStateOf(0) },
    onSelected: ((Int) -> Unit)? = null
) {
    Column(
        modifier = Modifier.hideFromAccessibility(),
        verticalArrangement = Arrangement.Top
    ) {
        list.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Boolean given to the callback is ignored. With three options and index 0,
                // pressing the third sets the value to 2, so only that row is checked, and then
                // onSelected(2) runs after the state already holds the new index.
                radioButtonMedium(
                    text = option.first,
                    enabled = option.second,
                    checked = selectedIndex.value == index,
                    onCheckedChange = {
                        selectedIndex.value = index
                        onSelected?.invoke(index)
                    }
                )
            }

        }
    }
}
