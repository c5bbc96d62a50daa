package ru.zenvinex.core.designsystem.compose.component.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier Element made to provide ability to be notified when the focus state of the component changed.
 * This API behaves the same way as [androidx.compose.ui.focus.onFocusChanged], but the only difference is that it will
 * not be notified when this component initialises.
 *
 * @param onFocusChanged callback to be invoked when the focus state of this component changes.
 */
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier =
    then(ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedElement(onFocusChanged))

/**
 * Element for creating a [ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedNode]
 */
private class FocusChangedElement(private val onFocusChanged: (FocusState) -> Unit) :
    ModifierNodeElement<ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedNode>() {
    override fun create(): ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedNode =
        ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedNode(onFocusChanged)

    override fun update(node: ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedNode) {
        // Swapping the callback on the existing node keeps lastFocusState, so recomposing with a
        // new lambda does not silence the next change.
        node.setOnFocusChanged(onFocusChanged)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ru.zenvinex.core.designsystem.compose.component.modifier.FocusChangedElement) {
            return false
        }
        // Equality is by lambda identity; a fresh lambda on recomposition makes elements unequal,
        // which calls update on the same node rather than creating one.
        if (onFocusChanged != other.onFocusChanged) return false
        return true
    }

    override fun hashCode(): Int {
        return onFocusChanged.hashCode()
    }

    override fun toString(): String {
        return "FocusChangedElement(onFocusChanged=$onFocusChanged)"
    }
}

/**
 * Modifier Node made for [ru.zenvinex.core.designsystem.compose.component.modifier.onFocusChanged] API
 */
private class FocusChangedNode(
    onFocusChanged: (FocusState) -> Unit
) : Modifier.Node(), FocusEventModifierNode {
    /**
     * Stays null until the first focus event, which is only recorded; this is how the initial
     * notification is skipped.
     */
    private var lastFocusState: FocusState? = null
    private var onFocusChanged: (FocusState) -> Unit = onFocusChanged

    fun setOnFocusChanged(onFocusChanged: (FocusState) -> Unit) {
        this.onFocusChanged = onFocusChanged
    }

    /**
     * Example: Inactive arrives first and is silent, then Active calls back, then a repeated
     * Active is ignored.
     */
    override fun onFocusEvent(focusState: FocusState) {
        if (lastFocusState != focusState) {
            lastFocusState?.let {
                onFocusChanged(focusState)
            }

            lastFocusState = focusState
        }
    }
}
