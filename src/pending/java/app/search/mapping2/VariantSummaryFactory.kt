package app.search.mapping2

import app.locale.codes.CurrencyCode
import currency.CurrencyTool
import text.StringResource
import text.UiText
import rail.routing.Charge
import rail.routing.SearchVariant
import rail.routing.TransportType
import ru.zenvinex.core.main.model.Price
import search.ui2.BaggageUiData
import vv.BaggageColors
import vv.ResIds
import vv.TextColor

/** Строит сводку по багажу варианта; для вариантов только из поездов сводки нет. */
class VariantSummaryFactory(
    private val currencyTool: CurrencyTool,
) {

    /**
     * Any concrete allowance, whether by count, weight or both, gets the check mark.
     */
    private fun toCheckState(charge: Charge) = when (charge) {
        Charge.NoLimit -> BaggageUiData.BaggageImage.NO_INFO
        Charge.ZeroCharge -> BaggageUiData.BaggageImage.CROSS
        is Charge.ByCount, is Charge.ByWeight, is Charge.ByWeightAndCount -> BaggageUiData.BaggageImage.CHECK_OK
    }

    private fun toDescription(charge: Charge): UiText = when (charge) {
        Charge.NoLimit -> UiText.resource(TextColor.MID)
        Charge.ZeroCharge -> UiText.resource(TextColor.HIGH)
        is Charge.ByCount -> UiText.plural(ResIds.BAGGAGE_PIECES, charge.units, StringResource.number(charge.units))
        is Charge.ByWeight -> UiText.resource(TextColor.SIMPLE, StringResource.number(charge.weight))
        is Charge.ByWeightAndCount -> UiText.resource(
            TextColor.ADVANCED,
            StringResource.number(charge.weight),
            StringResource.number(charge.units),
        )
    }

    private fun toBadge(charge: Charge) = when (charge) {
        is Charge.ByWeightAndCount -> BaggageUiData.BaggageSpannableParams(
            BaggageColors.HIGHLIGHT,
            charge.units.toString().length + 2,
            0,
        )

        is Charge.ByCount,
        is Charge.ByWeight,
        is Charge.NoLimit,
        is Charge.ZeroCharge,
            -> null
    }

    fun buildVariantSummary(
        baseVariant: SearchVariant,
        secondVariant: SearchVariant?,
    ): BaggageUiData? {
        // all() is true on empty transportTypes, so a variant with no types counts as train-only.
        val isTrainOnly = baseVariant.transportTypes.all { it == TransportType.TRAIN }
        // A missing second variant counts as train-only, so a lone train-only variant gets no
        // summary.
        val isSecondVariantTrainOnly = secondVariant?.transportTypes?.all { it == TransportType.TRAIN } ?: true
        if (isTrainOnly && isSecondVariantTrainOnly) {
            return null
        }

        // The delta is taken only when a second variant exists, e.g. 5000 against a base of 4200
        // gives 800. The price text then replaces the baggage description.
        val priceDelta = secondVariant?.price?.minus(baseVariant.price)
        val description = priceDelta?.let {
            val priceStart = currencyTool.formatPrice(Price(priceDelta.amount, CurrencyCode(priceDelta.currency.code)))
            UiText.resource(TextColor.ATTENTION, StringResource.text(priceStart))
        } ?: toDescription(baseVariant.baggage)

        return BaggageUiData(
            baggageImage = priceDelta?.let { BaggageUiData.BaggageImage.PRICE } ?: toCheckState(baseVariant.baggage),
            baggageText = description,
            spannableParams = toBadge(baseVariant.baggage),
        )
    }
}
