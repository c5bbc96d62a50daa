/*
 * Turns a PaymentAdditionalDetails into the AdditionalPaymentDetailsInfoState shown for an add-on.
 * It formats the price through CurrencyTool and converts the service type through
 * AddonTypeUiMapper.
 */
package mapper

import currency.CurrencyTool
import app.payment2.PaymentAdditionalDetails
import app.payment.details.AdditionalPaymentDetailsInfoState
import ru.zenvinex.core.main.model.Price
import text.UiText

class AdditionalServiceUiMapper(
    private val currencyTool: CurrencyTool,
    private val addonTypeVehicleTypeUiMapper: AddonTypeUiMapper
) {

    private fun formatPrice(price: Price, forceShowCents: Boolean): String =
        currencyTool.format(price, forceShowCents = forceShowCents)

    fun toUiModel(additionalService: PaymentAdditionalDetails, forceShowCents: Boolean) =
        AdditionalPaymentDetailsInfoState(
            titleText = additionalService.title,
            priceText = additionalService.nonPriceDescription
                ?: UiText.plain(formatPrice(additionalService.price, forceShowCents)),
            addonUiType = addonTypeVehicleTypeUiMapper.toUiType(additionalService.type)
        )
}
