/*
 * Turns an insurance agreement and a booking into the display state for the insurance block. It
 * returns null when the agreement offers nothing, a Selected total when any item is chosen, and
 * otherwise a NotSelected state carrying the cheapest offer. Prices are formatted through the
 * given currency tool.
 */
package app.insurance

import app.booking.state.Booking
import app.locale.codes.CurrencyCode
import currency.CurrencyTool
import insurance2.InsuranceAgreement
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrZero
import ru.zenvinex.core.main.model.zero

/**
 * Public entry point that passes its arguments unchanged to the private builder.
 */
fun createInsuranceState(
  currencyTool: CurrencyTool,
  insuranceAgreement: InsuranceAgreement,
  booking: Booking
): InsuranceState? {
  return buildInsuranceState(
    currencyTool = currencyTool,
    insurances = insuranceAgreement,
    booking = booking
  )
}

private fun buildInsuranceState(
  currencyTool: CurrencyTool,
  insurances: InsuranceAgreement,
  booking: Booking
): InsuranceState? {
  // With no offers there is no state, so callers get null and can show nothing.
  if (insurances.insurances.isEmpty()) return null

  val selectedInsurances = insurances.insurances
    .filterValues { it.isSelected }

  if (selectedInsurances.isNotEmpty()) {
    // The passenger count comes from the booking's travel group, not from the number of selected
    // items.
    val searchRequestInfo = booking.searchRequestInfo.travelGroupSize
    // Personal prices of the chosen items are added up, so selected items at 10 and 15 give a
    // Selected price of 25.
    val totalSelectedPrice = selectedInsurances.values
      .map { it.personalPrice }
      .sumOrZero(CurrencyCode(insurances.currency))

    return InsuranceState.Selected(
      price = totalSelectedPrice,
      formattedPrice = currencyTool.format(totalSelectedPrice),
      passengerCount = searchRequestInfo.totalSize
    )
  } else {
    // The minimum is taken over every offer, whether selected or not.
    val minInsuranceAmount = insurances.insurances.values.minOfOrNull { it.personalPrice }
      ?: Price.zero(CurrencyCode(insurances.currency))

    return InsuranceState.NotSelected(
      minPrice = minInsuranceAmount,
      formattedMinPrice = currencyTool.format(minInsuranceAmount)
    )
  }
}
