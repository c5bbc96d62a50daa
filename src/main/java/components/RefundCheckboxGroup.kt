/*
 * Renders a tri-state parent checkbox, optional caller content, and, when showChildren is true,
 * one checkbox per child. Each toggle writes into remembered state, then reports upward. The
 * parent sends one TriState, and the children send the full list of flags. Neither side updates
 * the other.
 */
package components

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.compose.lambda.TriState
import designsystem.AppSpacing
import ui.button.CheckboxMedium as checkboxMedium
import ui.button.TriCheckboxLarge as triCheckboxLarge

@Composable
fun RefundCheckboxGroup(
    parent: ParentElement,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    showChildren: Boolean,
    childElements: SnapshotStateList<ChildElement> = mutableStateListOf(),
    onChildElementChanged: (List<Boolean>) -> Unit,
    onParentElementChanged: (TriState) -> Unit,
    onParentClick: (() -> Unit)? = null,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on parent.state, so a new value from the caller replaces the local one.
        val parentState = remember(parent.state) { mutableStateOf(parent.state) }
        // One selection state per child, rebuilt when a different list instance is passed or its
        // size changes.
        val childStates = remember(childElements, childElements.size) {
            // Seeded from isSelected. A changed isSelected is ignored unless the list instance or
            // its size also changes.
            mutableStateOf(
                childElements.map { mutableStateOf(it.isSelected) }
            )
        }

        // The group-level enabled flag applies only here, while children use their own field.
        // State is stored before the callback runs.
        triCheckboxLarge(
            text = parent.title,
            state = parentState,
            enabled = enabled,
            onStateChange = {
                parentState.value = it
                onParentElementChanged(parentState.value)
            },
            onClick = onParentClick
        )

        // Caller content sits between the parent and the children.
        if (content != null) {
            Column {
                content()
            }
        }

        if (showChildren) {
            Column(
                modifier = Modifier.padding(top = AppSpacing.top),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.item)
            ) {
                // Example: with three children all off, toggling the second reports [false, true,
                // false].
                childElements.forEachIndexed { index, child ->
                    checkboxMedium(
                        text = child.title,
                        annotatedText = child.description,
                        state = childStates.value[index],
                        enabled = child.enabled,
                        onStateChange = {
                            childStates.value[index].value = it
                            onChildElementChanged(childStates.value.map { v -> v.value })
                        }
                    )
                }
            }
        }
    }
}
