/*
 * Declares the callbacks a seat-selection flow reports through. These cover analytics-typed
 * select, change and confirm steps, segment seat states, showing or hiding a nullable price, and
 * continue clicks. The online-registration offer is passed along with whether it is currently
 * selected.
 */
package app.seats

import cyrovia.RegistrationOffer
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState

interface SeatsSelectionCallbacks {

    fun onTypeSelected(type: SeatsAnalyticsEvent)

    fun onTypeChanged(type: SeatsAnalyticsEvent)

    fun onTypeConfirmed(type: SeatsAnalyticsEvent)

    fun showSegmentInfos(segmentInfos: List<SegmentSeatsState>)

    fun hideSeatsPrice(seatsSelectionPrice: Price?)

    fun showSeatsSelectionPrice(seatsSelectionPrice: Price?)

    fun onContinueClicked()

    fun showOnlineRegistration(
        segmentInfos: List<SegmentSeatsState>,
        galveRo: RegistrationOffer.PlainRegistrationOffer?,
        galveRoSelected: Boolean
    )
}
