/*
 * Holds the list items for an adapter plus an optional place-selection view state.
 */
package selectplace

import app.seatselection5.PlaceSelectionState
import ui.adapter.delegate.AdapterItem

internal class SelectPlaceState(
  val items: List<AdapterItem>,
  val selectPlaceInformationViewState: PlaceSelectionState?,
)
