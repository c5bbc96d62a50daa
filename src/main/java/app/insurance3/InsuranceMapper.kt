/*
 * Converts a booking's insurance JSON and booking info into an InsuranceAgreement keyed by
 * insurance code. Each product becomes an unselected item, priced in the booking's currency, with
 * its amount as personal price and its total as group price.
 */
package app.insurance3

import app.locale.codes.CurrencyCode
import insurance2.InsuranceAgreement
import insurance2.InsuranceAgreement.InsuranceCode
import insurance2.InsuranceAgreement.InsuranceItem
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.insurance.WithInsuranceJson
import ru.zenvinex.core.main.model.Price

class InsuranceMapper {

    fun map(
        insuranceJson: WithInsuranceJson,
        bookingInfo: WithBookingInfoJson): InsuranceAgreement  {
        val currency = CurrencyCode(bookingInfo.currency)
        // associate keeps the last product when two share a code, so duplicates collapse to one
        // entry.
        val insurances = insuranceJson.insurance.products.associate {
            val item = InsuranceItem(
                    code = InsuranceCode(it.code),
                    personalPrice = Price(it.amount, currency),
                    groupPrice = Price(it.total, currency),
                    isSelected = false)
            InsuranceCode(it.code) to item
        }
        return InsuranceAgreement.create(
                token = bookingInfo.token.value,
                insurances = insurances,
                currency = currency.code)
    }
}
