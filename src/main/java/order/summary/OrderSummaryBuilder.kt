/*
 * Builds the payment breakdown for a booking by turning the selected extra services into display
 * items, summing their prices, and merging that sum with the quote totals, the bonus already used,
 * the promo code and bonus accrual into one PaymentDetails. getPaymentDetails reads the optional
 * AncillaryOffers and the booking and appends items in a fixed order. It gets the service total
 * from sumOfAmounts and the quote total from sumPaymentSums. It then applies the used bonus and
 * the promo code, and decides bonus spending, accrual and the user id from config, currency and
 * account state. The map* extensions convert ancillary offers into the offer lists passed to the
 * result.
 */
package order.summary

import account.AccountView
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.ProductOffer
import cyrovia.ProductSubgroup
import cyrovia.SeatSelection
import app.ancillary4.PricedItem
import app.ancillary4.AncillaryOffers
import app.ancillary4.hasAnyProducts
import ancillary2.AirplaneSeatAncillary
import ancillary2.BaggageAncillary
import ancillary2.BaggageTypeAncillary
import ancillary2.MealAncillary
import pricing.BonusCalculator
import app.booking.view.AmountHolder
import app.booking.view.BookingDetails
import app.config5.AppConfigRepo
import app.coverage.AlfastrahCoverage
import app.locale.codes.CurrencyCode
import ids.NullSafeStrings
import app.locale2.isRussianRubles
import app.mainflow.InsuranceMapper
import app.mainflow.PaymentDetailsProvider
import app.payment2.AdditionalServiceType
import app.payment2.PaymentDetails
import app.payment2.PaymentAdditionalDetails as PaymentServiceItem
import resources.ServiceIds
import text.StringResource
import text.UiText
import ru.zenvinex.api.booking.model.prebooking.QuoteDetailsJson
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.model.zero

/**
 * Keeps no mutable state of its own, so each getPaymentDetails call builds a fresh item list and
 * can be repeated with the same inputs.
 */
class OrderSummaryBuilder(
    private val insuranceAdditionalMapper: InsuranceMapper,
    private val appConfigurationRepo: AppConfigRepo,
    private val account: AccountView,
) : PaymentDetailsProvider {

    /**
     * A null ancSummary means no offer data: every ancSummary-based item is skipped, the offer
     * lists come back empty, and the result is told so through the ancSummary == null argument.
     */
    override fun getPaymentDetails(
        order: BookingDetails,
        brand: String,
        vipTitle: UiText?,
        guaranteeTitle: UiText?,
        paymentType: String?,
        ancSummary: AncillaryOffers?,
        calculateBonuses: Boolean,
    ): PaymentDetails {
        // The validated currency is used for every Price built here, so all items and totals share
        // the order's currency.
        val currency = CurrencyCode.validate(order.currency)
        val nonWaiveredInsurance = order.insurance

        // The baggage price wins, then the onlineRegistration price from the offers; only when
        // both are absent does the booking's own online registration count, and only if selected.
        // Example: ancSummary null, registration selected with priceAmount 500 gives Price(500,
        // currency).
        val galveRoPrice = (ancSummary?.baggage ?: ancSummary?.onlineRegistration)?.price
            ?: order.onlineRegistration.takeIf { it?.isSelected == true }
                ?.let { Price(it.priceAmount, currency) }
        val newZenreTro = ancSummary?.tariff?.price

        val mealSelectionPrice = ancSummary?.fare?.price

        val seatSelectionPrice = ancSummary?.seats
        val alfastrahCoverage = order.toAlfastrahCoverage()
        // insuranceMapped is used twice: isAnySelected decides whether an item is shown, and
        // totalSelectedPriceAmount goes into the service sum whether or not anything is selected.
        val insuranceMapped = insuranceAdditionalMapper.mapInsurance(nonWaiveredInsurance)

        val summary = mutableListOf<PaymentServiceItem>()

        val newGalveRoBonus = ancSummary?.ancillaryGroup
        // createItem returns null when the group has no products, so an empty group adds nothing
        // to the list.
        val newGalveRoBonusPriceItem = newGalveRoBonus?.createItem(
            serviceId = ServiceIds.rzdBedding,
            serviceType = AdditionalServiceType.RZD_BEDDING,
        )
        if (newGalveRoBonusPriceItem != null) {
            summary.add(newGalveRoBonusPriceItem)
        }

        // Refund and guarantee items carry the brand as their title, unlike the plain createItem
        // entries.
        val price = ancSummary?.refund?.createBrandedItem(
            serviceId = ServiceIds.refund,
            title = brand,
            serviceType = AdditionalServiceType.REFUND,
        )
        if (price != null) {
            summary.add(price)
        }

        if (insuranceMapped.isAnySelected) {
            val amount = Price(insuranceMapped.totalSelectedPriceAmount, currency)
            summary.add(
                PaymentServiceItem(
                    ServiceIds.insurance,
                    amount,
                    brand,
                    AdditionalServiceType.INSURANCE,
                )
            )
        }

        val guaranteePriceItem = ancSummary?.guarantee?.createBrandedItem(
            serviceId = ServiceIds.guarantee,
            title = brand,
            serviceType = AdditionalServiceType.GUARANTEE,
        )
        if (guaranteePriceItem != null) {
            summary.add(guaranteePriceItem)
        }

        // The coverage item is added only when coverage exists and is selected; a null coverage
        // fails the == true check.
        if (alfastrahCoverage?.isSelected == true) {
            summary.add(
                PaymentServiceItem(
                    ServiceIds.coverage,
                    Price(alfastrahCoverage.priceAmount, currency),
                    brand,
                    AdditionalServiceType.COVERAGE,
                )
            )
        }
        // Registration, zenreTro and paid meal items use the constructor without a title argument.
        if (galveRoPrice != null) {
            summary.add(
                PaymentServiceItem(
                    ServiceIds.galveRo,
                    galveRoPrice,
                    AdditionalServiceType.ONLINE_REG,
                )
            )
        }

        if (newZenreTro != null) {
            summary.add(
                PaymentServiceItem(
                    ServiceIds.zenreTro,
                    newZenreTro,
                    AdditionalServiceType.PRIORITY_SUPPORT,
                )
            )
        }
        if (mealSelectionPrice != null) {
            // A zero-priced meal still gets an item, built from Price.zero with a resource title
            // and note; any other amount is shown at its own price.
            if (mealSelectionPrice.amount == 0L) {
                summary.add(
                    PaymentServiceItem(
                        Price.zero(currency),
                        AdditionalServiceType.MEAL,
                        UiText.fromRes(ServiceIds.meal),
                        UiText.fromRes(ServiceIds.mealNote),
                    )
                )
            } else {
                summary.add(
                    PaymentServiceItem(
                        ServiceIds.meal,
                        mealSelectionPrice,
                        AdditionalServiceType.MEAL,
                    )
                )
            }
        }

        if (seatSelectionPrice != null) {
            // Only BASE and EXTENDED map to a name resource; any other type yields null, and the
            // comment text falls back to the resource without an argument.
            val packetsCodeText: Int? = when (seatSelectionPrice.type) {
                BaggageTypeAncillary.BaggageType.BASE -> ServiceIds.packetsBase
                BaggageTypeAncillary.BaggageType.EXTENDED -> ServiceIds.packetsExtended
                else -> null
            }

            val pricedCommentText = packetsCodeText
                ?.let { UiText.fromResWithArg(ServiceIds.insurancePackets, StringResource.of(it)) }
                ?: UiText.fromRes(ServiceIds.insurancePackets)

            summary
                .add(
                    PaymentServiceItem(
                        seatSelectionPrice.price,
                        AdditionalServiceType.INSURANCE_PACKETS,
                        pricedCommentText,
                    )
                )
        }

        // Adds the meals group under the seat-selection id and type, and only when it has
        // products.
        ancSummary?.meals
            ?.createItem(
                serviceId = ServiceIds.seatSelection,
                serviceType = AdditionalServiceType.SEAT_SELECTION,
            )
            ?.let(summary::add)

        // Both conditions must hold: the VIP status is selected and a vipTitle was passed. Without
        // a title no item is listed, yet sumOfAmounts still counts vipStatus.totalAmount.
        order.vipStatus.takeIf { it?.isSelected == true }?.let { vipStatus ->
            vipTitle?.let { title ->
                summary.add(
                    PaymentServiceItem(
                        Price(vipStatus.priceAmount, currency),
                        AdditionalServiceType.VIP,
                        title,
                    )
                )
            }
        }

        // The service total is computed apart from the summary list, so adding or removing a list
        // item does not change the amounts charged.
        val newBaseAmount = order.sumOfAmounts(
            galveRoPrice,
            newZenreTro,
            mealSelectionPrice,
            seatSelectionPrice?.price,
            alfastrahCoverage,
            insuranceMapped.totalSelectedPriceAmount,
            ancSummary,
        )

        val quotesPrice = order.quoteDetailsJsonList.sumPaymentSums()

        // Order of steps: quotes minus used bonus, plus services, then the promo code. Example:
        // quotes 10000, used bonus 1000 gives 9000; services 2000 give a total of 11000, which
        // applyPromoCode then reduces.
        val priceAmountWithBonus = order.applyBonus(quotesPrice)
        val totalAmount = priceAmountWithBonus + newBaseAmount
        val priceAmountWithPromoCode = order.applyPromoCode(totalAmount)
        // Gets the promo effect from the bonus-adjusted quote amount and the service amount kept
        // apart, and keeps only the diff field, which is the base for spendable bonus.
        val promoCodeAmount = PromoCalculator.calculateWithAdditionalServices(
            priceAmountWithBonus,
            newBaseAmount,
            order.promoCodeJson,
        ).diff

        val usedAmount = order.bonus?.usedAmount ?: 0L
        // All five conditions must hold: no bonus used yet, the booking allows ticket rewards, the
        // caller asked for bonuses, the program is enabled in the current config, and the currency
        // is rubles.
        val bonusAllowed = usedAmount == 0L
                && order.isBonusTicketRewardAllowed
                && calculateBonuses
                && appConfigurationRepo.currentConfig.isBonusProgramEnabled()
                && isRussianRubles(
            CurrencyCode.validate(
                order.currency
            )
        )

        // The account balance is passed as the percent argument of calculateBonus; when bonuses
        // are not allowed the value is 0.
        val bonusSpent = if (bonusAllowed) BonusHelper.calculateBonus(promoCodeAmount, account.balance) else 0L

        // Расчёт возвращаемых бонусов
        // При покупке доп.услуг.
        val newBaseAmountBonusAllowed =
            usedAmount == 0L
                    && calculateBonuses
                    && appConfigurationRepo.currentConfig.isBonusProgramEnabled()
                    && isRussianRubles(
                CurrencyCode.validate(
                    order.currency
                )
            )

        // Uses the same checks as bonusAllowed except isBonusTicketRewardAllowed, and scales the
        // percent by crossaleMultiplier, which is 1 when the account has no bonus data.
        val newBaseAmountActualBonus = if (!newBaseAmountBonusAllowed) {
            0L
        } else {
            BonusHelper.calculateBonus(newBaseAmount, account.balance * (account.bonus?.crossaleMultiplier ?: 1))
        }

        // The user id is passed only for a first order with the bonus program on and a ruble
        // currency; otherwise 0 is passed.
        val newUserId = if (order.isFirstOrder && appConfigurationRepo.currentConfig.isBonusProgramEnabled() && isRussianRubles(
                CurrencyCode.validate(order.currency)
            )
        ) {
            account.userId
        } else {
            0L
        }

        // The discount argument is total minus payable amount, e.g. 11000 - 10000 = 1000. If
        // applyPromoCode used the AmountHolder fallback, the discount is taken from that amount
        // instead.
        return PaymentDetails(
            Price(priceAmountWithPromoCode, currency),
            Price(totalAmount, currency),
            PaymentType.fromType(paymentType),
            bonusSpent,
            newUserId,
            newBaseAmountActualBonus,
            usedAmount,
            order.bonus?.gainedAmount ?: 0L,
            totalAmount - priceAmountWithPromoCode,
            currency,
            summary,
            ancSummary?.insurance?.price,
            ancSummary == null,
            ancSummary?.extras?.map { it.mapTrip() }.orEmpty(),
            ancSummary?.services?.map { it.mapSegment() }.orEmpty(),
            ancSummary?.options?.map { it.mapInsurance() }.orEmpty(),
            order.quoteDetailsJsonList,
        )
    }

    /**
     * Subtracts the used bonus, or 0 when the booking has no bonus data; nothing keeps the result
     * from going below zero.
     */
    private fun BookingDetails.applyBonus(amount: Long): Long {
        val userBonusDetails = bonus
        val discount = userBonusDetails?.usedAmount ?: 0L
        return amount - discount
    }

    private fun BookingDetails.applyPromoCode(priceAmountWithBonus: Long): Long {
        // The selected online registration amount is passed to the promo calculation apart from
        // the main amount; an unselected or missing registration counts as 0.
        val boughtAmount = onlineRegistration
            ?.takeIf { it.isSelected }
            ?.priceAmount
            ?: 0L
        val promoCode = promoCodeJson
        val price = if (promoCode != null) {
            PromoCalculator.calculateTotal(
                priceAmountWithBonus,
                boughtAmount,
                promoCode
            )
        } else {
            priceAmountWithBonus
        }

        // A zero result falls back to the booking's own amount when it is an AmountHolder,
        // otherwise 0. Example: price 0 on an AmountHolder with amount 7000 gives 7000.
        return if (price != 0L) {
            price
        } else {
            (this as? AmountHolder)?.amount
                ?: 0L
        }
    }

    // Сумма стоимостей выбранных доп. услуг
    private fun BookingDetails.sumOfAmounts(
        galveRoPrice: Price?,
        newZenreTro: Price?,
        mealSelectionPrice: Price?,
        seatSelectionPrice: Price?,
        alfastrahCoverage: AlfastrahCoverage?,
        totalSelectedPriceAmount: Long,
        ancSummary: AncillaryOffers?,
    ) = sequenceOf(
        refund?.totalAmount,
        totalSelectedPriceAmount,
        galveRoPrice?.amount,
        newZenreTro?.amount,
        mealSelectionPrice?.amount,
        seatSelectionPrice?.amount,
        coverage?.totalAmount,
        alfastrahCoverage?.totalAmount,
        vipStatus?.totalAmount,
        guarantee?.totalAmount,
        ancSummary?.insurance?.price?.amount,
        ancSummary?.meals?.price?.amount,
        ancSummary?.refund?.price?.amount,
        ancSummary?.guarantee?.price?.amount,
        ancSummary?.ancillaryGroup?.price?.amount,
    )
        .filterNotNull()
        .sum()

    /**
     * Flattens the nested quote lists and adds every paymentSum; a null or empty list gives 0.
     */
    private fun List<List<QuoteDetailsJson>>?.sumPaymentSums(): Long {
        return this.orEmpty()
            .flatten()
            .sumOf { it.paymentSum }
    }

    /**
     * Both item factories check hasAnyProducts on the group and return null when it is empty, so
     * callers can add the result only when it is non-null.
     */
    private fun PricedItem.createItem(
        serviceId: Int,
        serviceType: AdditionalServiceType,
    ): PaymentServiceItem? {
        return if (hasAnyProducts()) {
            PaymentServiceItem(
                serviceId,
                price,
                serviceType,
            )
        } else {
            null
        }
    }

    private fun PricedItem.createBrandedItem(
        serviceId: Int,
        title: String,
        serviceType: AdditionalServiceType,
    ): PaymentServiceItem? {
        return if (hasAnyProducts()) {
            PaymentServiceItem(
                serviceId,
                price,
                title,
                serviceType,
            )
        } else {
            null
        }
    }

    /**
     * recordIds, passengerIds and orderId are unwrapped with !!, so a null throws
     * NullPointerException; tripId alone may be missing. A bag kind whose uppercase form is not a
     * BagKind constant makes valueOf throw.
     */
    fun BaggageAncillary.mapTrip(): BaggageOffer {
        return BaggageOffer(
            ProductOffer.Token.normalizeToken(token),
            price,
            ProductSubgroup.normalizeProductSubgroup(subgroup),
            offer.orderPositionIds.tripId?.let(::TripIndex),
            RecordIndex(offer.orderPositionIds.recordIds!!),
            PassengerIndex(offer.orderPositionIds.passengerIds!!),
            NullSafeStrings.string(offer.orderPositionIds.orderId!!),
            baggage.map {
                BaggageOffer.Bag(
                    it.height,
                    BaggageOffer.Bag.BagKind.valueOf(it.kind.uppercase()),
                    it.length,
                    it.maxSumSize,
                    it.weight,
                    it.width
                )
            },
            isBaggageSelected,
            emptyList(),
        )
    }

    /**
     * The meal title stands in as the subgroup, and segmentIds is required along with recordIds,
     * passengerIds and orderId, each unwrapped with !!.
     */
    fun MealAncillary.mapSegment(): MealDishOffer {
        return MealDishOffer(
            ProductOffer.Token.normalizeToken(token),
            price,
            ProductSubgroup.normalizeProductSubgroup(title),
            NullSafeStrings.string(offer.orderPositionIds.orderId!!),
            offer.orderPositionIds.tripId?.let(::TripIndex),
            RecordIndex(offer.orderPositionIds.recordIds!!),
            SegmentIndex(offer.orderPositionIds.segmentIds!!),
            PassengerIndex(offer.orderPositionIds.passengerIds!!),
            MealDishOffer.LocalizedTitle(titleRu, titleEn),
            infoText,
            isMultiselect,
            emptyList()
        )
    }

    /**
     * Builds a SeatSelection with the same required record, segment and passenger ids as
     * mapSegment, and passes the seat type through nonNullName.
     */
    fun AirplaneSeatAncillary.mapInsurance(): SeatSelection {
        return SeatSelection(
            ProductOffer.Token.normalizeToken(token),
            price,
            ProductSubgroup.normalizeProductSubgroup(subgroup),
            offer.orderPositionIds.tripId?.let(::TripIndex),
            RecordIndex(offer.orderPositionIds.recordIds!!),
            SegmentIndex(offer.orderPositionIds.segmentIds!!),
            PassengerIndex(offer.orderPositionIds.passengerIds!!),
            SeatSelection.Names.nonNullName(seatType),
            row,
            position,
            emptyList()
        )
    }

    /**
     * As a named companion, calculateBonus is called as BonusHelper.calculateBonus, and it
     * delegates all arithmetic to the BonusCalculator object.
     */
    companion object BonusHelper {
        private val bonusCalculator = BonusCalculator

        /**
         * расчет возвращаемой бонусной суммы (по возвращаемой на счет)
         * @return бонусная сумма (по возвращаемой на счет)
         */
        fun calculateBonus(priceAmount: Long, bonusPercent: Float): Long =
            bonusCalculator.calculate(priceAmount, bonusPercent)
    }
}
