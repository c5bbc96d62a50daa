/*
 * Renders one medium checkbox per transfer filter parameter in a top-aligned column and reports
 * each check or uncheck through onElementChange. Each row's checked state comes from the
 * parameter's isSelected flag, and its enabled state comes from isEnabled. The callback gets the
 * parameter's filter id and category type, plus its name when checked or null when unchecked.
 */
package qualetra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.text.asComposeString
import designsystem.Spacing
import ui.button.CheckboxMedium as checkboxMedium
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.TransferParam
import text.UiText

@Composable
fun TransferBlock(
    transfer: List<TransferParam>,
    onElementChange: (FilterId, CategoryType, UiText?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        transfer.forEach { transferParam ->
            val checkedState = remember(transferParam.isSelected) {
                mutableStateOf(transferParam.isSelected)
            }
            // Unlike the baggage rows, each row here can be disabled through its parameter; the
            // caller's modifier goes on the column, while every row gets its own padding and full
            // width.
            checkboxMedium(
                text = transferParam.name.asComposeString(),
                state = checkedState,
                enabled = transferParam.isEnabled,
                onStateChange = { isChecked ->
                    if (isChecked) {
                        onElementChange.invoke(
                            transferParam.filterId,
                            transferParam.categoryType,
                            transferParam.name
                        )
                    } else {
                        // A null text marks the uncheck; the id and category stay the same so the
                        // caller can match it to the earlier check.
                        onElementChange.invoke(
                            transferParam.filterId,
                            transferParam.categoryType,
                            null
                        )
                    }
                },
                modifier = Modifier
                    .padding(start = Spacing.itemSpacing, top = Spacing.itemSpacing, end = Spacing.itemSpacing)
                    .fillMaxWidth()
            )
        }
    }
}
