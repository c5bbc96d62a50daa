/*
 * Keeps the nearest PinnableContainer pinned while its owner is focused. onFocusChanged pins or
 * releases a handle, onObservedReadsChanged re-pins when the composition-local container read
 * inside observeReads changes, and onReset drops any handle. The focused flag and the single
 * handle are the shared state; a handle is held only while focused and a container was found.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

internal class FocusModifierNode : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    private var focused: Boolean = false
    private var focusHandle: PinnableContainer.PinnedHandle? = null
    /**
     * Auto invalidation is off, so container changes reach this node through
     * onObservedReadsChanged.
     */
    override val shouldAutoInvalidate: Boolean = false

    private fun lookupFocusManager(): PinnableContainer? {
        var current: PinnableContainer? = null
        observeReads {
            current = currentValueOf(LocalPinnableContainer)
        }
        return current
    }

    fun onFocusChanged(focused: Boolean) {
        if (focused) {
            // Focus has been gained, create a handle
            val focusManager = lookupFocusManager()
            focusHandle = focusManager?.pin()
        } else {
            // Focus has been lost, release the handle
            focusHandle?.release()
            focusHandle = null
        }
        this.focused = focused
    }

    override fun onReset() {
        // Reset releases the pin but leaves the focused flag as it was.
        focusHandle?.release()
        focusHandle = null
    }

    override fun onObservedReadsChanged() {
        val focusManager = lookupFocusManager()
        if (focused) {
            // The observed container may have changed while focused; move the handle to it.
            focusHandle?.release()
            focusHandle = focusManager?.pin()
        }
    }
}
