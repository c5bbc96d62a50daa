/*
 * Shows a bottom sheet of checkbox options with a title header, a search field that appears only
 * when multiSelect is true, an optional select-all row, and a save button pinned to the bottom.
 * Three pieces of remembered state work together: itemStates holds one checkbox state per position
 * in elements, selectedElements lists the checked elements, and selectAllState holds the
 * select-all checkbox. Each row tap updates its own state and selectedElements together, while
 * clearing and select-all replace the whole itemStates list with fresh states. Save passes
 * filterId, categoryType, the current selectedElements and the title to onSaveClick.
 */
package app.search.optionsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.common.text.asComposeString
import app.resources3.StringResourceIds
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.OptionElement
import app.theme.Placeholder
import input.textInputCore
import style.inputStyle
import designsystem.Spacing
import ru.zenvinex.core.main.utils.toLowerEnglish
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.CheckboxMedium as checkboxMedium

@Composable
fun OptionBottomSheetScreen(
    title: String,
    elements: List<OptionElement>,
    multiSelect: Boolean,
    filterId: FilterId,
    categoryType: CategoryType,
    onSaveClick: (FilterId, CategoryType, List<OptionElement>, String) -> Unit,
    modifier: Modifier = Modifier,
    selectAll: OptionElement? = null
) {
    val searchText = remember { mutableStateOf("") }
    // The outer state holds the list of per-row states, and rows read itemStates.value[index].
    // Assigning a new list therefore switches every row at once. For example, isSelected values of
    // true, false, true start the rows as checked, unchecked, checked.
    val itemStates = remember {
        mutableStateOf(elements.map { mutableStateOf(it.isSelected) })
    }
    // Starts unchecked even if every element begins selected, because it only becomes true through
    // a tap.
    val selectAllState = remember { mutableStateOf(false) }
    // Remembered, so this list is built once from each element's isSelected and kept across
    // recompositions. Checkbox taps only add to or remove from this list.
    val selectedElements = remember { elements.filter { it.isSelected }.toMutableList() }
    // Each display name is paired with its index in elements, so a row that survives filtering
    // still points at the right element and checkbox state. With A, B, C and the search text "c",
    // only (2, C) remains, and tapping it changes itemStates[2] and elements[2].
    val items = elements.mapIndexed { index, element ->
        index to (element.name.asComposeString())
    }

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .padding(bottom = Spacing.bottomInset)
        ) {
            item {
                // Clearing empties the selection and replaces every row state with a new unchecked
                // one.
                ShowHeader(
                    title = title,
                    onClearFilters = {
                        selectedElements.clear()
                        selectAllState.value = false
                        itemStates.value = List(elements.size) { mutableStateOf(false) }
                        selectAllState.value = false
                    }
                )
                if (multiSelect) {
                    textInputCore(
                        style = inputStyle(Placeholder),
                        modifier = Modifier.padding(horizontal = Spacing.contentPadding),
                        placeholder = stringResource(StringResourceIds.searchHint),
                        trailingIcon = null,
                        singleLine = true,
                        textState = searchText.value,
                        onChange = { searchText.value = it }
                    )
                }
            }

            if (selectAll != null) {
                item {
                    // The checkbox state is the shared selectAllState, so setting it from a row
                    // tap also redraws this checkbox.
                    checkboxMedium(
                        text = selectAll.name.asComposeString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.contentPadding,
                                end = Spacing.contentPadding,
                                top = Spacing.contentPadding
                            ),
                        state = selectAllState,
                        onStateChange = { checked ->
                            selectAllState.value = checked
                            if (checked) {
                                // Select-all adds every element, including rows hidden by the
                                // current search text.
                                selectedElements.clear()
                                selectedElements.addAll(elements)
                                itemStates.value = List(elements.size) { mutableStateOf(true) }
                            } else {
                                selectedElements.clear()
                                itemStates.value = List(elements.size) { mutableStateOf(false) }
                            }
                        })
                }
            }

            // Only options whose name contains the search text are listed
            val filteredItems = items.filter { (_, name) ->
                name.toLowerEnglish().contains(searchText.value.toLowerEnglish())
            }

            // Rows come from the filtered pairs, so indexItem is the position in elements, not the
            // position in the visible list.
            items(filteredItems) { (indexItem, name) ->
                checkboxMedium(
                    text = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.contentPadding,
                            end = Spacing.contentPadding,
                            top = Spacing.contentPadding
                        ),
                    state = itemStates.value[indexItem],
                    onStateChange = { checked ->
                        itemStates.value[indexItem].value = checked
                        if (checked) {
                            selectedElements.add(elements[indexItem])
                            // Select-all turns on only when the selection count equals
                            // elements.size, for example after the third of three rows is checked.
                            if (selectedElements.size == elements.size) {
                                selectAllState.value = true
                            }
                        } else {
                            // This removes the first element equal to the unchecked one.
                            // Unchecking any single row also turns select-all off.
                            selectedElements.remove(elements[indexItem])
                            selectAllState.value = false
                        }
                    }
                )
            }
        }
        // The button is declared after the LazyColumn inside the Box, so it draws on top of the
        // list at the bottom edge. Its click passes the same selectedElements list that the screen
        // keeps changing.
        buttonDefaultPrimaryMedium(
            text = buildAnnotatedString {
                append(stringResource(StringResourceIds.saveButtonText))
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(Spacing.contentPadding),
            onClick = {
                onSaveClick(
                    filterId,
                    categoryType,
                    selectedElements,
                    title
                )
            },
        )
    }
}
