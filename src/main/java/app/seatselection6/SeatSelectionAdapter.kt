package app.seatselection6

import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemAdapter

/**
 * The four delegates match disjoint item types: three SegmentItem kinds and AddonGalveRo.
 */
internal class SeatSelectionAdapter(onSelect: (action: SeatsAction) -> Unit) :
    DelegatingItemAdapter<Identifiable<*>>(
        createSeatsDelegate(onSelect),
        createSelectableSeatsDelegate(onSelect),
        createUnavailableSeatsDelegate(),
        createAddonDelegate(onSelect),
    )
