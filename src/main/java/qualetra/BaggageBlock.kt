/*
 * Renders one medium checkbox per baggage filter parameter in a top-aligned column and turns each
 * check or uncheck into a call to onElementChange. Each row's checked state is seeded from the
 * parameter's isSelected flag. The callback always gets the parameter's filter id and category
 * type, plus its name when checked or null when unchecked, so one callback serves both setting and
 * clearing an entry.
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
import app.search.filters.BaggageParam
import app.search.filters.CategoryType
import app.search.filters.FilterId
import text.UiText

@Composable
fun BaggageBlock(
    baggage: List<BaggageParam>,
    onElementChange: (FilterId, CategoryType, UiText?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        baggage.forEach { baggageParam ->
            val checkedState = remember(baggageParam.isSelected) {
                mutableStateOf(baggageParam.isSelected)
            }
            // The caller's modifier is applied to this column, not to every checkbox row.
            checkboxMedium(
                text = baggageParam.name.asComposeString(),
                state = checkedState,
                onStateChange = { isChecked ->
                    if (isChecked) {
                        onElementChange.invoke(
                            baggageParam.filterId,
                            baggageParam.categoryType,
                            baggageParam.name
                        )
                    } else {
                        // A null text is the only thing that tells an uncheck apart from a check
                        // for the same id and category.
                        onElementChange.invoke(
                            baggageParam.filterId,
                            baggageParam.categoryType,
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
