package focus

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.ui.focus.FocusTargetNode
import app.guard.throwNullCheckFailure
import app.util.sparse.ObjectVector

/**
 * Holds the uncommitted focus states of a transaction and the callbacks that run when it is
 * committed.
 */
class FocusTransactionManager {
    // True while a transaction is open.
    private var dirty = false
    private val focusStates: MutableScatterMap<FocusTargetNode, FocusState> = mutableScatterMapOf()

    fun getFocusState(node: FocusTargetNode): FocusState? = focusStates[node]

    /**
     * A null value throws before the map is touched, so stored states are never null.
     */
    fun setFocusState(node: FocusTargetNode, value: FocusState?) {
        if (value == null) {
            throwNullCheckFailure("requires a non-null focus state")
        }
        focusStates[node] = value
    }

    private fun setDirty() {
        dirty = true
    }

    /**
     * States are dropped and dirty reset before any callback runs, so callbacks see no uncommitted
     * state. They run in insertion order, then the list is emptied.
     */
    private fun clearFocusStates() {
        focusStates.clear()
        dirty = false
        val size = pendingCallbacks.size
        if (size > 0) {
            val callbacks = pendingCallbacks.content
            var index = 0
            do {
                (callbacks[index] as () -> Unit).invoke()
            } while (++index < size)
        }
        pendingCallbacks.clear()
    }

    // Calls F2 on every node that has an uncommitted state, then drops the states and the
    // pending callbacks without running them.
    private fun discardFocusStates() {
        focusStates.forEachKey { it.F2() }
        focusStates.clear()
        dirty = false
        pendingCallbacks.clear()
    }

    /**
     * Starts empty with room for 16 callbacks.
     */
    private val pendingCallbacks: ObjectVector<() -> Unit> = ObjectVector(arrayOfNulls(16), 0)
}
