/*
 * Diff payload carrying a carriage row's new selection state.
 */
package carriage

import ui.adapter.delegate.AdapterPayload

data class SelectedWagonChangedPayload(private val isSelected: Boolean) : AdapterPayload
