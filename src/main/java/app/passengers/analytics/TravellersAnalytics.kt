package app.passengers.analytics

import app.passengers.form.Step1TravellerAdapterItem
import app.passengers.form.TravellerAction
import ru.zenvinex.core.main.model.PassengerIndex
import text.UiText

/**
 * Reports what happens on the passenger forms of the first booking step: a notice shown (for one
 * passenger or, with a null index, for all), a notice tapped, a field action and the changed list
 * of passenger cards.
 */
interface TravellersAnalytics {

    fun onPassengerTitleSelected(passengerIndex: PassengerIndex?, title: UiText)

    fun onFieldAction(action: TravellerAction)

    fun onNotificationClicked(passengerIndex: Int, title: UiText)

    fun onTravellersChanged(items: List<Step1TravellerAdapterItem>)

    /** The first step's travellers store reports a field action under this name. */
    fun trackAction(action: TravellerAction) = onFieldAction(action)

    /** A passenger's notice title, as the travellers store reports it. */
    fun trackGroupTitleClick(passengerIndex: PassengerIndex, title: UiText) = onPassengerTitleSelected(passengerIndex, title)

    /** A tapped notice that starts a new search, as the travellers store reports it. */
    fun trackSectionTitle(passengerIndex: PassengerIndex, title: UiText) = onNotificationClicked(passengerIndex.value, title)
}
