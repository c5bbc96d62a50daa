/*
 * Reports weight as raw text, unlike the model's nullable Int.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class WeightAction(val index: AdapterItemIndex, val weight: String) : UiAction
