/*
 * Holds a seat choice for one railway place together with the places passengers have already
 * taken. The lookups derived from reservedPlaces answer seat, passenger and price queries.
 * withDiscount and withGender return data-class copies, so each copy rebuilds those lookups. Only
 * the taken seats are selectable, while availableSeats is the full set.
 */
package app.seatselection2

import app.compartment.Gender
import app.passenger.tariff.RefundStatus
import app.seats2.SeatNumber
import railway.RailwayPlace
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

data class KupekSelection(
  override val place: RailwayPlace,
  val allPossibleSeatNumbers: Set<SeatNumber>,
  override val nonRefundableDiscount: RefundStatus,
  override val compartmentGender: Gender?,
  val reservedPlaces: Map<PassengerIndex, RailwayPlace>, // кеш занятых пассажирами мест
  val cachedNonRefundableDiscounts: Map<PassengerIndex, RefundStatus>, // кеш невозвратной скидки на пассажиров при выборе места
  val maxSelectionPrice: Price, // максимальная стоимость выбора места
  val minSelectionPrice: Price // минимальная стоимость выбора места
) : Selection(place) {

  /**
   * Seat numbers of every reserved place; two passengers on the same number collapse into one
   * entry.
   */
  private val reservedSeatNumbers = reservedPlaces
    .map { SeatNumber(it.value.number) }
    .toSet()

  /**
   * Reverse lookup from seat to passenger; if two passengers hold the same seat number, toMap
   * keeps the later one.
   */
  private val passengerIndexBySeat = reservedPlaces.map { SeatNumber(it.value.number) to it.key }.toMap()

  override fun seatNumberAt(passengerIndex: PassengerIndex): String? {
    return reservedPlaces[passengerIndex]?.number
  }

  override fun passengerIndexOf(seatNumber: String): PassengerIndex? {
    return passengerIndexBySeat[SeatNumber(seatNumber)]
  }

  override val availableSeats: Set<SeatNumber>
    get() = allPossibleSeatNumbers

  override fun withDiscount(nonRefundableDiscount: RefundStatus): Selection {
    return copy(nonRefundableDiscount = nonRefundableDiscount)
  }

  fun getDiscount(): RefundStatus {
    return nonRefundableDiscount
  }

  // разница цен выбора только для пассажира, который уже занял это место, и только при доступной скидке
  override fun priceFor(index: PassengerIndex): Price? {
    // Example: with max 500 and min 200, a passenger sitting on this place gets 300, and a
    // passenger with no reserved place gets null.
    val price = maxSelectionPrice - minSelectionPrice
    return if (getDiscount().isAvailable && reservedPlaces[index] == place) price else null
  }

  override val selectableSeats: Set<SeatNumber>
    get() = reservedSeatNumbers

  override fun withGender(gender: Gender?): Selection {
    return copy(compartmentGender = gender)
  }

}
