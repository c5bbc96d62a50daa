/*
 * Builds view state for the payment details screen from the itinerary, cart, cart summary,
 * discounts and bonus data. createItinerarySegments lays out the screen's segment list.
 * createPaymentSummaryItems turns the paid add-ons, other than meals, baggage and seats, into
 * summary rows ending in a total, either grouped by addition type or as one flat run. The
 * remaining functions turn bonus amounts, discount amounts, the exchange rate and the insurance
 * status into UiText labels and visibility flags, and formatName builds a traveller's display
 * name. The functions share no state; each result depends only on its arguments, plus the default
 * locale in formatName.
 */
package pelmetix

import app.resources.StringRes
import addition.AdditionType
import insurancestatus.InsuranceStatus
import app.booking.state.Booking
import app.brand.toBrandLanguage
import app.cart.ProductCart
import app.payment.details.AdditionalPaymentDetailsInfoState
import app.payment.details.PaymentDetailsDiscountState
import app.payment.details.PaymentDetailsPriceInfoState
import app.payment.details.RouteInfo
import app.payment.details.SummaryItem
import app.payment.details.SummaryItem.Spacing.SpacingSize
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.SeatSelection
import app.locale2.isRussianRubles
import app.currency.BonusFormatter
import currency.CurrencyTool
import itinerary2.Itinerary
import itinerary2.Segment
import itinerary2.TransportType
import java.util.Locale
import language.Language
import localization.LocalizationState
import app.locale.codes.CurrencyCode
import payment.details.state.BonusState
import payment.details.state.PaymentSegment
import paymentdetails.StringResource
import pricing.Addon
import pricing.CartSummaryState
import pricing.DiscountResult
import pricing.title
import pricing.addonType
import payment2.ProcessorType
import quote.details.QuoteDetails
import quote.details.quotePerPassenger
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.sumOrNull
import ru.zenvinex.core.main.model.zero
import ru.zenvinex.core.main.utils.centsToUnits as toRubles
import travel.TravellerInfo
import text.UiText
import text.UiTextArg

/**
 * Segments come in this order: route segments in records order, then at most one
 * additional-services segment, then the discount segment when it is visible. While loading, the
 * additional-services segment is added even if the cart holds no other products.
 */
internal fun createItinerarySegments(itinerary: Itinerary, cart: ProductCart, isDiscountSegmentVisible: Boolean, isLoading: Boolean): List<PaymentSegment> {
    return buildList {
        // It counts as a round trip only for a RoundTripItinerary with exactly one record. That
        // record's air segment then shows the whole itinerary's departure and arrival cities.
        val isRoundTrip = itinerary is Itinerary.RoundTripItinerary && itinerary.records.size == 1
        var airplaceExists = false
        var rzdExisted = false
        // An airplane record adds one segment. A railway record adds one segment per leg, so a
        // three-leg train record adds three.
        itinerary.records.forEach { (index, itineraryRecord) ->
            when (itineraryRecord.transportType) {
                TransportType.AIRPLANE -> {
                    add(createAirplaneSegment(index, itinerary, isRoundTrip))
                    airplaceExists = true
                }
                TransportType.RZD -> {
                    addAll(createRzdSegments(index, itineraryRecord.segments))
                    rzdExisted = true
                }
            }
        }
        // any product other than seats, baggage and meals
        val hasAdditionalProducts = cart.activeItems.any { product -> product !is SeatSelection && product !is BaggageOffer && product !is MealDishOffer }

        val isAdditionalSegmentVisible = hasAdditionalProducts || isLoading

        // Grouping needs both transport types. For example, one AIRPLANE and one RZD record plus
        // any product that is not a seat, baggage or meal yields
        // GroupedAdditionalServicesSegment(false). An itinerary with air records only yields
        // AdditionalServicesSegment(false).
        if (airplaceExists && rzdExisted && isAdditionalSegmentVisible) {
            add(PaymentSegment.GroupedAdditionalServicesSegment(isLoading))
        } else if (isAdditionalSegmentVisible) {
            add(PaymentSegment.AdditionalServicesSegment(isLoading))
        }

        // When added, the discount segment is always last.
        if (isDiscountSegmentVisible) {
            add(PaymentSegment.DiscountSegment)
        }
    }
}

/**
 * The running total starts at zero in the given currency. With no qualifying add-ons, the result
 * holds only the footer spacing and a zero total row.
 */
fun createPaymentSummaryItems(paymentSummary: CartSummaryState.Available, grouped: Boolean, currencyTool: CurrencyTool, currency: CurrencyCode): List<SummaryItem> {
    var totalPrice = Price.zero(currency)

    val addonServicesItems = paymentSummary.details.paidServices
        .filterNot { it is Addon.Meal || it is Addon.Baggage || it is Addon.SeatSelection }
        .map { addon ->
            totalPrice = totalPrice.plus(addon.totalPrice)
            AdditionalPaymentDetailsInfoState(
                titleText = addon.title(),
                priceText = UiText(formatRoundedPriceText(currencyTool, addon.totalPrice)),
                addonUiType = addon.addonType,
            )
        }
    return if (grouped) {
        buildGroupedServiceItems(totalPrice, addonServicesItems, currencyTool)
    } else {
        buildUngroupedServiceItems(totalPrice, addonServicesItems, currencyTool)
    }
}

/**
 * groupBy keeps groups in the order their addition type first appears. Each group restarts
 * indexInGroup at 1, and every row uses groupIndex 1. For example, two GENERAL services give
 * Spacing16 at 1, GroupTitle at 2, Spacing8 at 3, PriceDetails at 4, Spacing8 at 5 and
 * PriceDetails at 6.
 */
private fun buildGroupedServiceItems(
    totalAdditionalServicePrice: Price,
    services: List<AdditionalPaymentDetailsInfoState>,
    currencyTool: CurrencyTool
): List<SummaryItem> = buildList {
    services.groupBy { it.addonUiType.additionType }
        .forEach { (key, items) ->
            if (items.isNotEmpty()) {
                add(SummaryItem.Spacing(groupIndex = 1, indexInGroup = 1, value = SpacingSize.SPACING_16))
                add(SummaryItem.GroupTitle(1, 2, UiText(additionTypeLabelRes(key))))
                // each service takes two positions: spacing and price row
                var position = 3
                items.forEach { item ->
                    add(SummaryItem.Spacing(groupIndex = 1, indexInGroup = position, value = SpacingSize.SPACING_8))
                    add(SummaryItem.PriceDetails(groupIndex = 1, indexInGroup = position + 1, item))
                    position += 2
                }
            }
        }
            // The footer is added once, after all groups: a 12 spacing and the rounded total of
            // every service, both at index 1.
            add(SummaryItem.Spacing(groupIndex = 1, indexInGroup = 1, value = SpacingSize.SPACING_12))
            add(
                SummaryItem.TotalPayment(
                    groupIndex = 1,
                    indexInGroup = 1,
                    priceInfoState = PaymentDetailsPriceInfoState(
                        titleText = UiText(StringRes.totalServices),
                        priceText = UiText(formatRoundedPriceText(currencyTool, totalAdditionalServicePrice))
                    )

                )
            )
}

/**
 * The when covers every AdditionType with no else branch. A new addition type therefore fails to
 * compile here until it gets a label.
 */
private fun additionTypeLabelRes(additionType: AdditionType): Int {
    return when (additionType) {
        AdditionType.AVIA -> StringRes.aviaServices
        AdditionType.GENERAL -> StringRes.generalServices
        AdditionType.RZD -> StringRes.rzdServices
    }
}

/**
 * The footer continues from the position after the last service. With two services, the rows take
 * indices 1 to 4 and the footer takes 5 and 6. With no services, the footer takes 1 and 2.
 */
private fun buildUngroupedServiceItems(
    totalAdditionalServicePrice: Price,
    services: List<AdditionalPaymentDetailsInfoState>,
    currencyTool: CurrencyTool
): List<SummaryItem> = buildList {
    // each service takes two positions: spacing and price row
    var position = 1
    services.forEach { item ->
        add(SummaryItem.Spacing(1, position, SpacingSize.SPACING_8))
        add(SummaryItem.PriceDetails(groupIndex = 1, indexInGroup = position + 1, item))
        position += 2
    }
    add(SummaryItem.Spacing(1, position, SpacingSize.SPACING_12))
    add(
        SummaryItem.TotalPayment(
            groupIndex = 1,
            indexInGroup = position + 1,
            priceInfoState = PaymentDetailsPriceInfoState(
                titleText = UiText(StringRes.totalServices),
                priceText = UiText(formatRoundedPriceText(currencyTool, totalAdditionalServicePrice))
            )

        )
    )
}

/**
 * The round-trip branch ignores the record and uses the itinerary-level endpoints. Otherwise the
 * record is looked up by recordIndex, and the !! requires that index to be present in
 * itinerary.records. That holds when the index comes from iterating those same records.
 */
private fun createAirplaneSegment(recordIndex: RecordIndex, itinerary: Itinerary, isRoundTrip: Boolean): PaymentSegment.RecordSegment {
    return if (isRoundTrip) {
        PaymentSegment.RecordSegment(
            recordIndex.value,
            RouteInfo(
                departureCityName = itinerary.departure.locationInfo.cityName,
                arrivalCityName = itinerary.arrival.locationInfo.cityName,
                isRoundTrip = true
            )
        )
    } else {
        val record = itinerary.records[recordIndex]!!
        val firstSegment = record.departure
        val lastSegment = record.arrival
        PaymentSegment.RecordSegment(
            recordIndex.value,
            RouteInfo(
                departureCityName = firstSegment.locationInfo.cityName,
                arrivalCityName = lastSegment.locationInfo.cityName,
                isRoundTrip = false
            )
        )
    }
}

/**
 * Each leg carries both the record index and its own segment index. A record with an empty leg
 * list contributes nothing.
 */
private fun createRzdSegments(recordIndex: RecordIndex, segments: List<Segment>): List<PaymentSegment.IndexedTitleSegment> {
    return segments.map { segment ->
        PaymentSegment.IndexedTitleSegment(
            recordIndex.value,
            segment.segmentIndex.value,
            RouteInfo(
                departureCityName = segment.departure.locationInfo.cityName,
                arrivalCityName = segment.arrival.locationInfo.cityName,
                isRoundTrip = false
            )
        )
    }
}

/**
 * Each bonus line is visible only when main-flow bonuses are visible and its amount is positive.
 * The texts are formatted even when hidden. The error flag also needs bonuses available for the
 * localization, with all four amounts zero, including priceInfo.bonusAmount. Example: toReturn 0,
 * toAccrue 150, accruePending 0, bonusAmount 0, both flags true. That makes the ticket line
 * visible, shows how to earn bonuses, and leaves the error flag false.
 */
internal fun buildBonusState(
    bonusFormatter: BonusFormatter,
    paymentSummary: CartSummaryState.Available,
    bonusParams: Booking.BonusParams,
    isVisibleBonusesMainFlow: Boolean,
): BonusState {
    val bonusesToReturn = paymentSummary.earnBonusesInfo.toReturn
    val bonusReturnText = createTextLabel(bonusFormatter.formatBonuses(bonusesToReturn))
    val bonusesToAccrue = paymentSummary.earnBonusesInfo.toAccrue
    val bonusAccrueText = createTextLabel(bonusFormatter.formatBonuses(bonusesToAccrue))
    val bonusesAccruePending = paymentSummary.earnBonusesInfo.accruePending
    val bonusAccruePendingText = createTextLabel(bonusFormatter.formatBonuses(bonusesAccruePending))
    val totalBonuses = paymentSummary.priceInfo.bonusAmount
    val showBonuses =
        bonusesToReturn > 0L && isVisibleBonusesMainFlow
    val showAccruing =
        bonusesToAccrue > 0L && isVisibleBonusesMainFlow
    val showAccruePending =
        bonusesAccruePending > 0L && isVisibleBonusesMainFlow

    val showAccrueInformation =
        isVisibleBonusesMainFlow && bonusParams.localizationBonusAvailable
    val showNoBonuses =
        isVisibleBonusesMainFlow && bonusParams.localizationBonusAvailable && listOf(
            bonusesToReturn,
            bonusesToAccrue,
            bonusesAccruePending,
            totalBonuses
        ).all { it == 0L }
    // toReturn fills the welcome fields, toAccrue the ticket fields and accruePending the
    // additional-service fields.
    return BonusState(
        welcomeBonusAmount = bonusReturnText,
        isVisibleWelcomeBonuses = showBonuses,
        ticketBonusAmount = bonusAccrueText,
        isVisibleTicketBonuses = showAccruing,
        additionalServiceBonuses = bonusAccruePendingText,
        isVisibleAdditionalVisibleBonuses = showAccruePending,
        isVisibleHowToAddBonuses = showAccrueInformation,
        isBonusesError = showNoBonuses,
    )
}

private fun createTextLabel(value: String): UiText {
    return UiText(StringResource.bonusAmount, UiTextArg.of(value))
}

/**
 * A missing quote for the payment type, a missing discount or a missing promocode counts as 0. The
 * result is true as soon as any one of the three sources is positive.
 */
internal fun hasPositiveAmount(
    quoteDetails: QuoteDetails,
    discounts: DiscountResult,
    paymentType: ProcessorType,
): Boolean {
    return quoteDetails.quotes.map { it.quotePerPassenger }.flatten()
        .map { it.findQuote(paymentType) }
        .any { quote -> (quote?.discount?.amount ?: 0L) > 0L } ||
        (discounts.promocodeDiscount?.amount ?: 0L) > 0L ||
        discounts.appliedBonusAmount > 0L
}

/**
 * The total discount adds the per-passenger quote discounts, the promocode discount and the
 * applied bonuses converted with toRubles. The bonus part counts only for ruble currency. Example
 * in a non-ruble currency: quote discounts of 200 and 300 plus a promocode of 100 give a total of
 * 600. The bonus adds nothing to the total, though its label still appears when appliedBonusAmount
 * is positive.
 */
fun CurrencyTool.createDiscountState(
    discounts: DiscountResult,
    quoteDetails: QuoteDetails,
    bonusFormatter: BonusFormatter,
    paymentType: ProcessorType,
    currency: CurrencyCode,
    brand: AppBrand,
    language: String
): PaymentDetailsDiscountState {
    // The brand title is taken in the genitive case for the chosen language.
    val appName = brand.getTitle(language.toBrandLanguage(AppBrand.Case.GENITIVE))
    // Quotes without a discount are skipped. A null sum counts as zero in the total and produces
    // no service-discount label.
    val trifficDiscountPrice = quoteDetails.quotes.flatMap { it.quotePerPassenger }
        .mapNotNull { it.findQuote(paymentType)?.discount }.sumOrNull()
    val trifficDiscount = trifficDiscountPrice?.amount ?: 0L
    val paybackDiscountPrice = discounts.promocodeDiscount?.amount ?: 0L
    val bonusDiscountRate = if (currency.isRussianRubles()) discounts.appliedBonusAmount.toRubles() else 0L
    val totalDiscountValue = trifficDiscount + paybackDiscountPrice + bonusDiscountRate
    // A promocode label is made only when a promocode discount exists and is non-zero. The service
    // discount at appDiscountExists follows the same rule.
    val paybackDiscountExists = discounts.promocodeDiscount?.takeIf { it.amount != 0L }
    val paybackDiscountText = paybackDiscountExists?.let { price -> formatRoundedPriceText(this, price) }

    val bonusDiscountText = discounts.appliedBonusAmount.takeIf { it > 0L }?.let { bonusFormatter.formatBonusDiscount(it) }

    val appDiscountExists = trifficDiscountPrice?.takeIf { it.amount != 0L }
    val appDiscountAmountText = appDiscountExists?.let { price -> formatRoundedPriceText(this, price) }

    // The total label is always produced, even when the total is zero.
    val appDiscountValue = createFormattedPriceLabel(formatRoundedPriceText(this, Price(totalDiscountValue, currency)))
    return PaymentDetailsDiscountState(
        promoCode = paybackDiscountText?.let { createFormattedPriceLabel(it) },
        bonuses = bonusDiscountText?.let { createBonusesLabel(it) },
        serviceDiscount = appDiscountAmountText?.let { createFormattedPriceLabel(it) },
        brandName = appName,
        totalDiscount = appDiscountValue
    )
}

private fun createBonusesLabel(bonuses: String): UiText {
    return UiText(StringResource.bonusDiscount, UiTextArg.of(bonuses))
}

private fun createFormattedPriceLabel(formattedPrice: String): UiText {
    return UiText(StringResource.discountPrice, UiTextArg.of(formattedPrice))
}

private fun formatRoundedPriceText(currencyTool: CurrencyTool, price: Price): String = currencyTool.formatWithCurrencySymbol(price, isRounded = true)

/**
 * A label appears only for a booking in a non-ruble currency shown in Russian. It combines the
 * booking currency's formatted amount for 100 with currencyRateToRUB as a rounded RUB price. Any
 * other case returns an empty UiText.
 */
internal fun createBookingPriceLabel(currencyTool: CurrencyTool, booking: Booking, localizationState: LocalizationState): UiText {
    return if (!booking.currency.isRussianRubles() && localizationState.language == Language.RUSSIAN) {
        UiText(
            StringResource.exchangeRate,
            UiTextArg.of(currencyTool.formatAmount(100L, booking.currency)),
            UiTextArg.of(currencyTool.formatWithCurrencySymbol(Price(booking.currencyRateToRUB, CurrencyCode("RUB")), isRounded = true))
        )
    } else {
        UiText("")
    }
}

/**
 * The when covers every InsuranceStatus value with no else branch, so each status maps to exactly
 * one agreement string. The brand title, in the instrumental case, is passed in as its argument.
 */
fun createAgreementLabel(
    agreementRules: InsuranceStatus,
    brand: AppBrand,
    language: String,
): UiText {
    val labelRes = when (agreementRules) {
        InsuranceStatus.RailwayInsuranceSelected -> StringResource.agreementMandatory
        InsuranceStatus.Available -> StringResource.agreementOptional
        InsuranceStatus.NotAvailable -> StringResource.agreementNotAvailable
        InsuranceStatus.RailwayNoInsurance -> StringResource.agreementDeclined
        InsuranceStatus.Unknown -> StringResource.agreementUnknown
    }
    val appName = brand.getTitle(language.toBrandLanguage(AppBrand.Case.INSTRUMENTAL))
    return UiText(labelRes, UiTextArg.of(appName))
}

/**
 * Parts go last name, first name, then middle name, which is dropped when null, joined by single
 * spaces. With capitalization on, each part is lowercased and split at zero-width points after a
 * word boundary or a non-letter. Then the first lowercase letter of each piece is title-cased in
 * the default locale. Example: "AB-CD" becomes "ab-cd", splits into "", "ab", "-", "cd", "" and
 * joins back as "Ab-Cd".
 */
fun TravellerInfo.formatName(isNeedCapitalize: Boolean = true): String {
    return listOfNotNull(lastName.value, firstName.value, middleName?.value)
        .joinToString(" ") {
            if (isNeedCapitalize) {
                it
                    .lowercase()
                    .split("(?<=\\b|[^\\p{L}])".toRegex())
                    .joinToString("") { string ->
                        string.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        }
                    }
            } else {
                // With capitalization off, each part is kept exactly as stored.
                it
            }
        }
}
