/*
 * Turns the insurance agreement and booking into a CoverageState. createCoverageState delegates to
 * buildCoverageState, which returns Unavailable unless both the insurance with the fixed code and
 * a passenger count are present. It then formats that insurance's personal price with the currency
 * tool and chooses the variant from its selection flag.
 */
package app.valnerel

import app.booking.state.Booking
import currency.CurrencyTool
import insurance2.InsuranceAgreement
import insurance2.InsuranceAgreement.InsuranceCode

internal object InsuranceStateMapper {
    fun createCoverageState(
        insurances: InsuranceAgreement?,
        booking: Booking?,
        currencyTool: CurrencyTool,
    ): CoverageState {
        return buildCoverageState(insurances, booking, currencyTool)
    }

    private fun buildCoverageState(
        insurances: InsuranceAgreement?,
        booking: Booking?,
        currencyTool: CurrencyTool,
    ): CoverageState {
        // A null agreement, a null insurance map or a missing code each short-circuit to
        // Unavailable.
        val selectedInsurance = insurances
            ?.insurances
            ?.get(InsuranceCode(INSURANCE_ALFASTRAH_COVERAGE))
            ?: return CoverageState.Unavailable

        // Without a passenger count the coverage cannot be offered
        val passengerCount = booking
            ?.searchRequestInfo
            ?.travelGroupSize
            ?.totalSize
            ?: return CoverageState.Unavailable

        val price = selectedInsurance.personalPrice
        val formattedPrice = currencyTool.format(price)

        // An already selected insurance yields Discounted and an unselected one yields Success;
        // both carry the same price, formatted text and passenger count.
        val isDiscounted = selectedInsurance.isSelected
        return if (!isDiscounted) {
            CoverageState.Success(
                price = price,
                formattedPrice = formattedPrice,
                passengerCount = passengerCount,
            )
        } else {
            CoverageState.Discounted(
                price = price,
                formattedPrice = formattedPrice,
                passengerCount = passengerCount,
            )
        }
    }

    private const val INSURANCE_ALFASTRAH_COVERAGE = "KBMV-350"
    private const val ALFASTRAH_OFFER_PDF_URL = "https://insurer.example/docs/offer.pdf"
}
