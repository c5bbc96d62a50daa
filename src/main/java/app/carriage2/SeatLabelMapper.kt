package app.carriage2

import app.seats2.SeatNumber

class SeatLabelMapper :
  (Set<SeatNumber>) -> List<String> {

  // Lowest and highest seat number, as text.
  override fun invoke(seatNumbers: Set<SeatNumber>): List<String> {
    // Sorted as numbers before becoming text, so 9 comes before 10.
    val digits = seatNumbers
      .map { it.parseDigits }
      .sorted()
      .map(Int::toString)

    // An empty set throws here; a single seat yields the same label twice.
    return listOf(digits.first(), digits.last())
  }
}
