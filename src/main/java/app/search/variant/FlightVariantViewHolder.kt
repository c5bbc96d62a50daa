/*
 * Renders one search-result card for a variant group, drawing from the group's first variant: the
 * promo banner, carrier logos, up to two trip rows, the price and a baggage line. bind is the
 * entry point. It takes the group's extras (cities, ports, airlines) and passes parts of them to
 * private helpers, each of which writes into the lazily bound view binding. Tapping the card
 * dispatches a VariantGroupFilterItem with the group and its boosters. Whether every known airline
 * is flagged isRzd decides if the Moscow-offset labels show, and any TRAIN fare class turns on the
 * "from" label beside the price.
 */
package app.search.variant

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import text.StringResource
import text.UiText
import app.common.text.asString
import currency.CurrencyTool
import app.logo.CarrierLogoLoader
import app.model.TransportMode
import app.quantity.Limit
import app.search.model.Itinerary
import app.search.model.PromoType
import app.search.model.SearchExtras
import app.search.model.SearchVariant
import app.search.model.Segment
import app.ui.appendColoredText
import app.ui.toSpannable
import app.ui.delegates.BaseViewHolder
import app.util4.DateFormatter
import app.util4.MoscowOffsetResolver
import app.util4.TimeOffset
import airline.api.AirlinesRepo
import app.dialog2.formatDuration
import place.AirlineCode
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.utils.toTitleCase
import ru.zenvinex.search.ui.R
import ru.zenvinex.search.ui.databinding.SearchDirectionLayoutBinding
import ru.zenvinex.search.ui.databinding.SearchResultFlightVariantBinding
import org.joda.time.DateTime

internal class FlightVariantViewHolder(
    root: View,
    dispatcher: (FilterItem) -> Unit,
    private val currencyTool: CurrencyTool,
    private val airlinesRepo: AirlinesRepo,
) : BaseViewHolder<SearchVariantGroupViewState, FilterItem>(root, dispatcher) {

    /**
     * Bound from itemView on first access and then reused for every later bind of this holder.
     */
    private val binding: SearchResultFlightVariantBinding by lazy { SearchResultFlightVariantBinding.bind(itemView) }

    override fun bind(item: SearchVariantGroupViewState): Unit = binding.run {
        super.bind(item)
        // The listener is replaced on every bind, so a click always carries the group and boosters
        // of the item bound most recently.
        cardContainer.setOnClickListener {
            dispatchAction(VariantGroupFilterItem(item.searchVariantGroup, item.boosters))
        }
        val variant = item.searchVariantGroup.firstVariant

        val promo = item.boosters.firstOrNull { it == PromoType.PROMO }
        val isPromo = promo != null

        // The promo banner and the barrier above it are shown or hidden together, and they show
        // only when the boosters contain PROMO.
        cardPromo.isVisible = isPromo
        topBarrier.isVisible = isPromo

        // Index 0 is the outbound trip and index 1 is the return trip; a missing index yields
        // null, which hides that row.
        val segmentOneWay = variant.trips.getOrNull(0)
        val segmentReturn = variant.trips.getOrNull(1)

        bindLogos(
            tripOneWay = segmentOneWay,
            tripReturn = segmentReturn,
            rzdCarriers = item.searchExtras.airlines.filter { it.value.isRzd }.keys,
        )

        // An empty airline map also counts as all-RZD, so Moscow offsets are shown when no airline
        // data is present.
        val isOnlyRzdTrain =
            item.searchExtras.airlines.isEmpty() ||
                item.searchExtras.airlines.all { it.value.isRzd }

        bindSegment(
            segmentDirection = layoutSegmentOneWay,
            trip = segmentOneWay,
            searchExtras = item.searchExtras,
            isOnlyRzdTrain = isOnlyRzdTrain
        )
        bindSegment(
            segmentDirection = layoutSegmentReturn,
            trip = segmentReturn,
            searchExtras = item.searchExtras,
            isOnlyRzdTrain = isOnlyRzdTrain
        )

        // A null fare-class set counts as having no train.
        val showFromText = hasTrain(
            tripOneWayTransports = segmentOneWay?.fareClasses,
            tripReturnTransports = segmentReturn?.fareClasses,
        )

        bindPrice(variant.price, showFromText)
        // If the group has a second variant, the baggage line shows a price difference instead of
        // the allowance.
        bindBaggage(variant, item.searchVariantGroup.variants.getOrNull(1))
    }

    /**
     * Unset and Unbounded each get their own icon; every counted or weighed limit shares the plain
     * baggage icon.
     */
    private fun getTransfersIcon(baggage: Limit): Int {
        return when (baggage) {
            Limit.Unset -> R.drawable.ic_no_limit
            Limit.Unbounded -> R.drawable.icon_free_baggage
            is Limit.ByCount,
            is Limit.ByWeight,
            is Limit.ByWeightAndCount,
            -> R.drawable.icon_baggage
        }
    }

    /**
     * Example: TimeOffset.Ahead with offsetHours 3 gives " (<marker> +3)", while Same gives "
     * (<marker>)" with nothing after the marker.
     */
    private fun getMoscowOffsetText(date: DateTime): UiText {
        val timeOffset = MoscowOffsetResolver.resolveOffset(date)
        val offsetText = when (timeOffset) {
            is TimeOffset.Ahead -> StringResource.fromString(" +${timeOffset.offsetHours}")
            is TimeOffset.Behind -> StringResource.fromString(" -${timeOffset.offsetHours}")
            TimeOffset.Same -> StringResource.fromString("")
        }
        return UiText.format(
            " (%s%s)",
            StringResource.fromRes(R.string.search_moscow_offset_marker),
            offsetText
        )
    }

    /**
     * Turns a baggage limit into display text; only the weight-and-count case returns styled text
     * rather than a plain string.
     */
    private fun getTransfersText(baggage: Limit, context: Context): CharSequence {
        return when (baggage) {
            Limit.Unset -> context.getString(R.string.baggage_unset)
            Limit.Unbounded -> context.getString(R.string.baggage_unbounded)
            is Limit.ByCount -> context.resources.getQuantityString(
                R.plurals.baggage_pieces,
                baggage.units,
                baggage.units
            )

            is Limit.ByWeight -> context.getString(R.string.baggage_weight, baggage.weight)

            is Limit.ByWeightAndCount -> {
                // Example: with units 2 and a 20-character string, the span starts at 20 − (1 + 1)
                // − 1 = 17 and covers the last three characters.
                val spannable = context.getString(R.string.baggage_weight_and_pieces, baggage.weight, baggage.units)
                    .toSpannable()
                // Colors the piece count at the end of the text
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_accent
                        )
                    ),
                    spannable.length - (1 + baggage.units.toString().length) - 1,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable
            }
        }
    }

    /**
     * True when either trip has TRAIN among its fare classes; a null set contributes false.
     */
    private fun hasTrain(
        tripOneWayTransports: Set<TransportMode>?,
        tripReturnTransports: Set<TransportMode>?,
    ): Boolean {
        return tripOneWayTransports?.any { it == TransportMode.TRAIN } == true ||
            tripReturnTransports?.any { it == TransportMode.TRAIN } == true
    }

    private fun bindBaggage(
        baseVariant: SearchVariant,
        secondVariant: SearchVariant?,
    ) {
        // all on an empty list is true, and a missing second variant counts as all-train, so a
        // lone variant with only train carriers hides the baggage line.
        val allTrain = baseVariant.carriers.all { it == TransportMode.TRAIN } &&
            secondVariant?.carriers?.all { it == TransportMode.TRAIN } ?: true


        if (allTrain) {
            binding.baggageContainer.isVisible = false
        } else {
            binding.baggageContainer.isVisible = true
            // Example: a base price of 5000 and a second price of 6500 give a diff of 1500, which
            // is formatted by currencyTool into the price-difference text with its own icon.
            val diff = secondVariant?.let { it.price - baseVariant.price }
            val text: CharSequence
            val icon: Int
            if (diff == null) {
                text = getTransfersText(baseVariant.baggage, context)
                icon = getTransfersIcon(baseVariant.baggage)
            } else {
                text = context.getString(R.string.baggage_price_difference, currencyTool.format(diff))
                icon = R.drawable.ic_price_diff
            }


            binding.baggageText.text = text
            binding.baggageIcon.setImageResource(icon)
        }
    }

    /**
     * Draws one marketing/operating carrier pair. The RZD logo is used only when the mode is TRAIN
     * and the operating code is in rzdCarriers. Other airplane or train pairs go through
     * showCarrier with both airlines' ranks, and any other mode leaves both views untouched.
     */
    private fun bindCarrierLogo(
        logo: ImageView,
        operatingCarrierLogo: ImageView,
        marketingOperatingCarrier: Triple<AirlineCode, AirlineCode, TransportMode>,
        rzdCarriers: Set<AirlineCode>,
    ) {
        val marketingCarrierCode = marketingOperatingCarrier.first.code
        val operatingCarrierCode = marketingOperatingCarrier.second.code // rzd is here too
        val transportMode = marketingOperatingCarrier.third

        val isRzd = transportMode == TransportMode.TRAIN

        val isRzdCarrier = rzdCarriers.contains(marketingOperatingCarrier.second)
        val isValidTransport = transportMode == TransportMode.AIRPLANE || isRzd

        when {
            isRzd && isRzdCarrier -> {
                CarrierLogoLoader.showRzd(
                    context,
                    airlinesRepo.count,
                    logo
                )
                // The RZD branch shows a single logo, so the operating-carrier view is hidden.
                operatingCarrierLogo.isVisible = false
            }

            else -> {
                if (isValidTransport) {
                    CarrierLogoLoader.showCarrier(
                        airlinesRepo.getRank(marketingCarrierCode),
                        airlinesRepo.getRank(operatingCarrierCode),
                        marketingCarrierCode,
                        operatingCarrierCode,
                        logo,
                        operatingCarrierLogo
                    )
                }
            }
        }
    }

    private fun bindLogos(
        tripOneWay: Itinerary?,
        tripReturn: Itinerary?,
        rzdCarriers: Set<AirlineCode>,
    ) = binding.run {
        // Pairs from both trips are joined outbound first, then return, before they are counted.
        val carriers = (tripOneWay?.transferPairs.orEmpty() +
            tripReturn?.transferPairs.orEmpty()).toList()

        layoutLogoSecond.isVisible = carriers.size >= 2
        layoutLogoPlus.isVisible = carriers.size >= 3
        if (carriers.size >= 3) {
            // Example: five pairs show the first two logos followed by "+3".
            logoPlusCount.text = context.getString(R.string.flight_variant_plus_text, carriers.size - 2)
        }

        // This call is unconditional, so there must be at least one pair across the two trips.
        bindCarrierLogo(logoFirst, operatingCarrierLogoFirst, carriers[0], rzdCarriers)
        if (carriers.size >= 2) {
            bindCarrierLogo(logoSecond, operatingCarrierLogoSecond, carriers[1], rzdCarriers)
        }
    }

    private fun bindPrice(price: Price, isShowFromText: Boolean): Unit = binding.run {
        priceText.text = currencyTool.format(price)
        priceFromText.isVisible = isShowFromText
    }

    /**
     * Flights and smart-split trips show a transfer summary, while other trips show the first
     * segment's fare class and its cabin-class note.
     */
    private fun bindTransfers(
        segmentDirection: SearchDirectionLayoutBinding,
        isSmartSplit: Boolean,
        isFlightTrip: Boolean,
        transfersCount: Int,
        segments: List<Segment>,
        firstSegment: Segment,
    ) {
        if (isFlightTrip || isSmartSplit) {
            // Zero transfers shows the direct label instead of a count.
            if (transfersCount == 0) {
                segmentDirection.transfers.text = context.getString(R.string.flight_direct)
            } else {
                segmentDirection.transfers.text =
                    "${
                        context.resources.getQuantityString(
                            R.plurals.transfers_count,
                            transfersCount,
                            transfersCount,
                        )
                    }, ${
                        context.formatDuration(
                            segments.sumOf { it.transferCount },
                            true
                        )
                    }"
            }
        } else {
            val transfersText = buildString {
                val leg = firstSegment.cabinClass
                append(context.resources.getString(R.string.segment_fare_class, firstSegment.fareClass))
                append("\n")
                // The cabin-class note is optional; when it is null, only the fare-class line and
                // its trailing newline remain.
                leg.note?.let { append(it.toTitleCase()) }
            }
            segmentDirection.transfers.text = transfersText
        }
    }

    /**
     * The offset labels get their text on every bind but are visible only for all-RZD results.
     */
    private fun bindTimes(
        segmentDirection: SearchDirectionLayoutBinding,
        departureTimeText: String,
        arrivalTimeText: String,
        departureMoscowOffset: UiText?,
        arrivalMoscowOffset: UiText?,
        isRzd: Boolean,
    ) = segmentDirection.run {
        departureTimeOffset.isVisible = isRzd
        arrivalTimeOffset.isVisible = isRzd

        departureTime.text = departureTimeText
        departureTimeOffset.setText(departureMoscowOffset?.asString(context))

        arrivalTime.text = arrivalTimeText
        arrivalTimeOffset.setText(arrivalMoscowOffset?.asString(context))
    }

    private fun bindSegment(
        segmentDirection: SearchDirectionLayoutBinding,
        trip: Itinerary?,
        searchExtras: SearchExtras,
        isOnlyRzdTrain: Boolean,
    ) = segmentDirection.run {
        // A null trip hides the whole direction row and skips the rest of the binding.
        root.isVisible = trip != null
        if (trip != null) {
            bindTimes(
                segmentDirection = segmentDirection,
                departureTimeText = DateFormatter.formatTime(trip.departureTime),
                arrivalTimeText = DateFormatter.formatTime(trip.arrivalTime),
                departureMoscowOffset = getMoscowOffsetText(trip.departureTime),
                arrivalMoscowOffset = getMoscowOffsetText(trip.arrivalTime),
                isRzd = isOnlyRzdTrain
            )

            val duration = trip.durationMinutes
            val durationText = context.formatDuration(duration, true)
            this.duration.text = durationText

            val departureDate = DateFormatter.formatDateTimeLocal(trip.departureTime)
            departureArrivalDates.text = departureDate
            val arrivalDate = DateFormatter.formatDateTimeLocal(trip.arrivalTime)

            // If both dates format the same, the arrival date is appended plainly; otherwise it is
            // appended in the secondary color to mark the change of day.
            if (arrivalDate == departureDate) {
                departureArrivalDates.append(" — $arrivalDate")
            } else {
                departureArrivalDates.append(" — ")
                departureArrivalDates.appendColoredText(
                    arrivalDate,
                    ContextCompat.getColor(context, R.color.color_secondary)
                )
            }

            // The name lookup falls back in order: a city keyed by the code itself, then the city
            // of a port with that code, then the raw code. For example, an airport code that is
            // missing from cities but present in ports resolves through its cityCode.
            val originCity = searchExtras.cities[trip.originCode]?.name
                ?: searchExtras.cities[searchExtras.ports[trip.originCode]?.cityCode]?.name
                ?: trip.originCode.code
            val destinationCity = searchExtras.cities[trip.destinationCode]?.name
                ?: searchExtras.cities[searchExtras.ports[trip.destinationCode]?.cityCode]?.name
                ?: trip.destinationCode.code

            route.text = context.getString(R.string.route_from_to, originCity, destinationCity)

            // trip.segments.first() requires at least one segment, and isConnectionsOnly is passed
            // as the flight flag that selects the transfer-summary branch.
            bindTransfers(
                segmentDirection = segmentDirection,
                transfersCount = trip.transfersCount,
                segments = trip.segments,
                isFlightTrip = trip.isConnectionsOnly,
                firstSegment = trip.segments.first(),
                isSmartSplit = trip.isSmartSplit
            )
        }
    }
}
