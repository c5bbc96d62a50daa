/*
 * Turns a selected meal ancillary into one price row whose title depends on whether the meal costs
 * anything.
 */
package booking.mapper

import ancillary2.MealAncillary
import currency.CurrencyTool
import paymentdetails.PaymentDetailsRow
import ru.zenvinex.core.main.model.Price
import strings.LocalizedStrings
import text.UiText

class MealItemMapper(private val currencyTool: CurrencyTool) {

    fun mapMeal(
        groupIndex: Int,
        indexInGroup: Int,
        selectedMeal: MealAncillary
    ): PaymentDetailsRow.PriceRow {
        return PaymentDetailsRow.PriceRow(
            passengerGroupIndex = groupIndex,
            indexInPassengerGroup = indexInGroup,
            title = selectedMeal.price.getMealPriceLabel(),
            price = UiText.fromString(
                value = currencyTool.formatPrice(selectedMeal.price, appendInCodeCurrency = true)
            )
        )
    }

    private fun Price.getMealPriceLabel(): UiText {
        // An amount of exactly zero picks the free-meal title; the price column still formats that
        // same price with the currency code.
        val titleText = if (amount == 0L) {
            UiText.fromRes(LocalizedStrings.freeMeal)
        } else {
            UiText.fromRes(LocalizedStrings.paidMeal)
        }

        return titleText
    }
}
