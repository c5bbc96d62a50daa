package mapper

import currency.CurrencyTool
import app.payment2.PaymentServiceItem
import app.payment.details.AdditionalPaymentDetailsInfo
import ru.zenvinex.core.main.model.Price
import text.UiText

class AdditionalServiceUiMapper(
    private val currencyTool: CurrencyTool,
    private val addonTypeVehicleTypeUiMapper: AddonTypeUiMapper
) {

    /**
     * forceShowCents is passed straight to CurrencyTool, so every service in one call is formatted
     * the same way.
     */
    private fun formatPrice(price: Price, forceShowCents: Boolean): String =
        currencyTool.format(price, forceShowCents = forceShowCents)

    /**
     * A non-null nonPriceDescription replaces the price text completely. The price is formatted
     * only when that description is null.
     */
    fun toUiModel(additionalService: PaymentServiceItem, forceShowCents: Boolean) =
        AdditionalPaymentDetailsInfo(
            title = additionalService.title,
            price = additionalService.nonPriceDescription
                ?: UiText.plain(formatPrice(additionalService.price, forceShowCents)),
            type = addonTypeVehicleTypeUiMapper.toUiType(additionalService.type)
        )
}
