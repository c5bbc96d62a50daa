/*
 * Reads travellers from the `TravelApi` store each time the `Single` is subscribed and keeps their
 * order. A traveller whose input is empty becomes an index-only passenger. Every other traveller
 * becomes a filled passenger with names, gender, birth date and document details.
 */
package app.booking.viewstate

import app.booking.sources.PassengerSource
import app.locale.codes.CountryCode
import app.passenger.railway.FilledRailwayPassenger
import app.passenger.railway.IndexedRailwayPassenger
import app.passenger.railway.RailwayPassenger
import app.travel3.TravelApi
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.PassengerIndex
import travel.Gender

internal class PassengerListSource(
    passengersSessionComponent: TravelApi
) : PassengerSource {
    /**
     * The store reference is taken once at construction, but `travelers` is read again on every
     * call to `getPassengers`.
     */
    private val passengersSession = passengersSessionComponent.store

    override fun getPassengers(): Single<List<RailwayPassenger>> = Single.fromCallable { mapPassengers() }

    private fun mapPassengers(): List<RailwayPassenger> {
        return passengersSession.travelers.map { traveler ->
            val passengerIndex = PassengerIndex(traveler.index)

            // An empty traveller carries only its index, so none of the personal fields below are
            // read for it.
            if (traveler.isEmptyInput()) {
                IndexedRailwayPassenger(passengerIndex)
            } else {
                FilledRailwayPassenger(
                    passengerIndex,
                    traveler.firstName,
                    traveler.lastName,
                    traveler.middleName,
                    when (traveler.gender!!) {
                        Gender.MALE -> Gender.MALE
                        Gender.FEMALE -> Gender.FEMALE
                    },
                    traveler.birthdate,
                    traveler.documentCountry,
                    traveler.documentNumber,
                    traveler.expirationDate,
                    traveler.isExpirationDateDisabled
                )
            }
        }
    }
}
