/*
 * Reports height as raw text, unlike the model's nullable Int.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class HeightAction(val index: AdapterItemIndex, val height: String) : UiAction
