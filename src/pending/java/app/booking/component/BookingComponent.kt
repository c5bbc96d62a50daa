package app.booking.component

import booking.bonus.di.BonusHowToComponent
import search.history.SearchHistory

/**
 * Builds the component from deps through BonusHowToComponent and returns its content.
 */
fun SearchHistory.Instance.createBookingComponent(deps: BookingDependencies): SearchHistory {
    return BonusHowToComponent.create(deps).content
}
