/*
 * Names one ErrorField on the item at index as a UiAction.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class FieldAction(val index: AdapterItemIndex, val field: ErrorField) : UiAction
