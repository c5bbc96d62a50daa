/*
 * Diff payload wrapping the newer seats picker item, emitted when the picker layout is unchanged.
 */
package app.railway.adapter

import ui.adapter.delegate.AdapterPayload

class SeatsPickerChange(val item: SeatsPickerRailwaySeatsAdapterItem) : AdapterPayload
