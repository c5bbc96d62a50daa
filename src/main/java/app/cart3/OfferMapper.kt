/*
 * Converts parsed product offer JSON into cart ProductOffer models. mapProducts splits the input
 * into three groups: baggage, meals and everything else. Baggage and meal offers are expanded per
 * passenger using an age-group-to-index map built from PassengerSource. Every other offer becomes
 * at most one model through a type switch. Malformed baggage or meal data throws out of
 * mapProducts, while mapOtherOffers catches each failure, logs it through AppLogger and drops only
 * that offer; no state survives between calls beyond the two injected dependencies.
 */
package app.cart3

import cyrovia.BaggageOffer
import cyrovia.BeddingOffer
import cyrovia.GuaranteeOffer
import cyrovia.InsuranceCategory
import cyrovia.InsuranceOffer
import cyrovia.MealDishOffer
import cyrovia.ZenreTroOffer
import cyrovia.ProductOffer
import cyrovia.ProductSubgroup
import cyrovia.RefundOffer
import cyrovia.RegistrationOffer
import cyrovia.SeatSelection

import app.model.TransportMode

import booking.core.PassengerSource

import app.locale.codes.CurrencyCode

import ru.zenvinex.cyrovia.data.network.model.product.AirplaneSeatOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.BaggageOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GuaranteeOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.InsurancePacketOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.MealOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GalveRoDPOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.GalveRoOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.ZenreTroOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.ProductOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.RefundOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.RzdBeddingOfferJson
import ru.zenvinex.cyrovia.data.network.model.product.RzdBeddingOfferJson.RzdBeddingTypeJson
import ru.zenvinex.cyrovia.data.network.model.product.UnknownOfferJson
import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.toPassengerAgeType
import ru.zenvinex.core.main.utils.uncheckedCast

import travel.AgeGroup

import app.logging.AppLogger
import logging.logError

/**
 * Holds only the logger used for skipped offers and the passenger source, which is read once per
 * mapProducts call.
 */
class OfferMapper(
    private val appLogger: AppLogger,
    private val passengerInfoProvider: PassengerSource,
) {

    /**
     * The result holds baggage offers first, then meals, then the rest, and each group keeps its
     * input order. A null entry in productsJson lands in the other group, where it is logged and
     * skipped. Exceptions from the baggage or meal branches are not caught here and leave this
     * method.
     */
    fun mapProducts(productsJson: Collection<ProductOfferJson?>): Collection<ProductOffer> {
        // Groups by three fixed keys. Any JSON that is neither baggage nor meal, including null,
        // is keyed under ProductOfferJson::class so that it reaches mapOtherOffers.
        val groupedOffers = productsJson.groupBy(
            keySelector = { json ->
                when (json) {
                    is BaggageOfferJson -> BaggageOfferJson::class
                    is MealOfferJson -> MealOfferJson::class
                    else -> ProductOfferJson::class
                }
            },
        )

        // A group is missing from the map when no entry matched it, so each lookup defaults to an
        // empty list instead of null.
        val baggageJson = groupedOffers.getOrDefault(BaggageOfferJson::class, emptyList())
        val mealsJson = groupedOffers.getOrDefault(MealOfferJson::class, emptyList())
        val otherJson = groupedOffers.getOrDefault(ProductOfferJson::class, emptyList())

        // Built from the current passenger list on every call, so changed passengers are seen the
        // next time. Example: indices 0 and 1 in one age group and 2 in another give two entries,
        // [0, 1] and [2]. withDefault makes getValue return an empty list for an age group with no
        // passengers instead of throwing NoSuchElementException.
        val ageTypeToIndices = passengerInfoProvider.passengers()
            .groupBy(
                keySelector = { it.ageType },
                valueTransform = { it.index },
            )
            .withDefault { emptyList() }

        return buildList {
            // The keySelector puts only items that passed is BaggageOfferJson under this key, so
            // the cast matches the list's actual contents.
            addAll(
                mapBaggageOffers(
                    baggageOffers = filterLuggageOnly(baggageJson.uncheckedCast()),
                    ageTypeToIndices = ageTypeToIndices,
                ),
            )

            // Every item under the MealOfferJson key passed the is MealOfferJson check, so this
            // cast also matches the contents.
            addAll(
                mapMealOffers(
                    mealsJson = mealsJson.uncheckedCast(),
                    ageTypeToIndices = ageTypeToIndices,
                ),
            )

            // Other offers keep the nullable element type; null entries are handled inside
            // mapOtherOffers.
            addAll(
                mapOtherOffers(
                    otherOffers = otherJson,
                ),
            )
        }
    }

    /**
     * Keeps an offer only if every bag in it has kind "luggage", so an offer with a single
     * "carry-on" bag is dropped whole. An offer with an empty bag list passes, because all returns
     * true on an empty collection.
     */
    private fun filterLuggageOnly(
        baggageOffers: Collection<BaggageOfferJson>,
    ): Collection<BaggageOfferJson> = baggageOffers.filter { offerJson ->
        offerJson.description.baggageParams.bags.all { it.kind == "luggage" }
    }

    /**
     * Flattens the per-passenger results, so one JSON offer can yield several BaggageOffer entries
     * or none.
     */
    private fun mapBaggageOffers(
        baggageOffers: Collection<BaggageOfferJson>,
        ageTypeToIndices: Map<AgeGroup, List<PassengerIndex>>,
    ): Collection<BaggageOffer> = baggageOffers.flatMap { offer ->
        mapBaggageOffer(offer, ageTypeToIndices)
    }

    private fun mapBaggageOffer(
        offer: BaggageOfferJson,
        ageTypeToIndices: Map<AgeGroup, List<PassengerIndex>>,
    ): Collection<BaggageOffer> {
        val passengerType = offer.target.passengerType

        // A missing passengerType makes this expression null, and !! throws NullPointerException,
        // which is not caught on this path.
        val ageType = passengerType?.toPassengerAgeType()!!
        // Без индекса пассажира предложение относится ко всем пассажирам его возрастной группы
        val indices = offer.target.passengerIndex?.let { listOf(it) }
            ?: ageTypeToIndices.getValue(ageType)

        // Example: an offer with no passengerIndex whose age group holds [0, 1] yields two
        // BaggageOffer objects that share token and price and differ only in passengerIndex. An
        // age group with no passengers yields none.
        return indices.map { index ->
            mapBaggage(offer, index)
        }
    }

    /**
     * recordIndex and fareVariantKey are required, and either being null throws
     * NullPointerException. selected == true turns a null flag into false. Any bag kind other than
     * "luggage" or "carry-on" throws IllegalStateException through error.
     */
    private fun mapBaggage(offer: BaggageOfferJson, index: PassengerIndex) = BaggageOffer(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        isMarkedPrepicked = offer.selected == true,
        tripIndex = offer.target.tripIndex,
        recordIndex = offer.target.recordIndex!!,
        passengerIndex = index,
        fareRecordId = offer.target.fareVariantKey!!,
        bags = offer.description.baggageParams.bags.map { baggage ->
            val kind = when (baggage.kind) {
                "luggage" -> BaggageOffer.Bag.BagKind.LUGGAGE
                "carry-on" -> BaggageOffer.Bag.BagKind.CARRY_ON
                else -> error("Неизвестный тип багажа")
            }
            // Weight and dimensions are copied without unit conversion or validation.
            BaggageOffer.Bag(
                weight = baggage.weight,
                height = baggage.height,
                width = baggage.width,
                length = baggage.length,
                dimensionSumLimit = baggage.maxSumSize,
                kind = kind,
            )
        },
        vehicleTypes = mapVehicleTypes(offer.description.vehicleTypes),
    )

    /**
     * Uses the same per-passenger expansion as baggage, but no filtering step comes before it.
     */
    private fun mapMealOffers(
        mealsJson: Collection<MealOfferJson>,
        ageTypeToIndices: Map<AgeGroup, List<PassengerIndex>>,
    ): Collection<MealDishOffer> = mealsJson.flatMap { offer ->
        mapMealOffer(offer, ageTypeToIndices)
    }

    private fun mapMealOffer(
        offer: MealOfferJson,
        ageTypeToIndices: Map<AgeGroup, List<PassengerIndex>>,
    ): Collection<MealDishOffer> {
        val passengerType = offer.target.passengerType
        // Same precondition as in mapBaggageOffer: a missing passengerType throws
        // NullPointerException.
        val ageType = passengerType?.toPassengerAgeType()!!
        // Falls back to every passenger of the age group when passengerIndex is absent, as in
        // mapBaggageOffer.
        val indices = offer.target.passengerIndex?.let { listOf(it) }
            ?: ageTypeToIndices.getValue(ageType)

        return indices.map { index ->
            mapMeal(offer, index)
        }
    }

    /**
     * recordIndex, segmentIndex and fareVariantKey must all be present, or NullPointerException is
     * thrown. Unlike a baggage offer, each meal offer is tied to one segment.
     */
    private fun mapMeal(
        offer: MealOfferJson,
        index: PassengerIndex,
    ) = MealDishOffer(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        tripIndex = offer.target.tripIndex,
        recordIndex = offer.target.recordIndex!!,
        passengerIndex = index,
        segmentIndex = offer.target.segmentIndex!!,
        fareVariantId = offer.target.fareVariantKey!!,
        title = offer.description.mealParams.meals.title.let {
            // Only the ru and en variants of the title are kept.
            MealDishOffer.LocalizedTitle(
                ru = it.ru,
                en = it.en,
            )
        },
        infoText = offer.description.mealParams.meals.info,
        isMultiselect = offer.description.mealParams.meals.multiselect,
        vehicleTypes = mapVehicleTypes(offer.description.vehicleTypes),
    )

    // Ошибка маппинга одного продукта логируется, а сам продукт пропускается
    private fun mapOtherOffers(
        otherOffers: Collection<ProductOfferJson?>,
    ): Collection<ProductOffer> = otherOffers.mapNotNull { json ->
        runCatching {
            // Each branch runs inside runCatching, so an exception from a !! or from error() in
            // any mapper becomes a failure result instead of aborting the whole list.
            when (json) {
                is AirplaneSeatOfferJson -> mapAirplaneSeat(json)
                is BaggageOfferJson -> error("Багаж должен был быть обработан в другой функции")
                is GuaranteeOfferJson -> mapGuarantee(json)
                is GalveRoDPOfferJson -> mapGalveRoDp(json)
                is GalveRoOfferJson -> mapGalveRo(json)
                is ZenreTroOfferJson -> mapZenreTro(json)
                is RefundOfferJson -> mapRefund(json)
                is RzdBeddingOfferJson -> mapRzdBedding(json)
                is MealOfferJson -> error("Продукт питания должен был быть обработан в другой функции")
                is InsurancePacketOfferJson -> mapInsurancePacket(json)
                is UnknownOfferJson -> error("В списке продуктов пришёл неизвестный продукт")
                // A null entry is turned into an error so it is logged like any other failure and
                // then dropped.
                null -> error("При парсинге одного из продуктов произошла ошибка")
            }
        }.onFailure {
            // getOrNull then yields null for the failed offer, and mapNotNull removes it; the
            // remaining offers are still returned.
            logError(appLogger, it)
        }.getOrNull()
    }

    /**
     * recordIndex, segmentIndex and passengerIndex must be present, and passengerIndex is
     * unwrapped to its raw value.
     */
    private fun mapAirplaneSeat(offer: AirplaneSeatOfferJson) = SeatSelection(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        tripIndex = offer.target.tripIndex,
        recordIndex = offer.target.recordIndex!!,
        segmentIndex = offer.target.segmentIndex!!,
        passengerIndex = offer.target.passengerIndex!!.value,
        seatType = SeatSelection.SeatSelectionNames.nonNullName(
            offer.description.seat.type,
        ),
        row = offer.description.seat.row,
        letter = offer.description.seat.position,
        vehicleTypes = mapVehicleTypes(
            vehicleTypes = offer.description.vehicleTypes,
        ),
    )

    /**
     * A missing passengerIndex defaults to 0 instead of failing. Insurance type strings other than
     * "base" and "extended" map to UNKNOWN instead of throwing.
     */
    private fun mapInsurancePacket(offer: InsurancePacketOfferJson) = InsuranceOffer(
        isSelected = offer.isSelected,
        passengerIndex = (offer.target.passengerIndex ?: PassengerIndex(0)).value,
        type = when (offer.description.insuranceType) {
            "base" -> InsuranceOffer.InsuranceLevel.BASE
            "extended" -> InsuranceOffer.InsuranceLevel.EXTENDED
            else -> InsuranceOffer.InsuranceLevel.UNKNOWN
        },
        insuranceOptions = mapInsuranceCoverages(offer.description),
        insuranceConditions = mapInsurancePopups(offer.description),
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
    )

    /**
     * Builds one option per enabled availability flag, always in the order accident, coverage,
     * conditions, tourist, baggage. Example: if only accident and baggage are true, the result is
     * the two-item list [ACCIDENT, BAGGAGE].
     */
    private fun mapInsuranceCoverages(
        description: InsurancePacketOfferJson.DescriptionJson,
    ): List<InsuranceOffer.InsuranceOption> = buildList {
        val availability = description.availability
        val coverageAmount = description.coverageAmount
        // Text keys come from keys.packet, and a missing key becomes an empty string.
        val key = description.keys.packet

        // A missing amount still produces an option, with amount 0L and an empty currency string
        // passed to CurrencyCode.validate.
        if (availability.accident) {
            val amount = coverageAmount.accident
            add(
                InsuranceOffer.InsuranceOption(
                    type = InsuranceCategory.ACCIDENT,
                    price = Price(
                        amount = amount?.value ?: 0L,
                        currency = amount?.currency
                            .orEmpty()
                            .let(CurrencyCode::validate),
                    ),
                    packetTextKey = key.accident.orEmpty(),
                ),
            )
        }
        // The remaining categories follow the same pattern; only the availability flag, the amount
        // field and the key field differ.
        if (availability.coverage) {
            val amount = coverageAmount.coverage
            add(
                InsuranceOffer.InsuranceOption(
                    type = InsuranceCategory.COVERAGE,
                    price = Price(
                        amount = amount?.value ?: 0L,
                        currency = amount?.currency
                            .orEmpty()
                            .let(CurrencyCode::validate),
                    ),
                    packetTextKey = key.coverage.orEmpty(),
                ),
            )
        }
        if (availability.conditions) {
            val amount = coverageAmount.conditions
            add(
                InsuranceOffer.InsuranceOption(
                    type = InsuranceCategory.CONDITIONS,
                    price = Price(
                        amount = amount?.value ?: 0L,
                        currency = amount?.currency
                            .orEmpty()
                            .let(CurrencyCode::validate),
                    ),
                    packetTextKey = key.conditions.orEmpty(),
                ),
            )
        }
        if (availability.tourist) {
            val amount = coverageAmount.tourist
            add(
                InsuranceOffer.InsuranceOption(
                    type = InsuranceCategory.TOURIST,
                    price = Price(
                        amount = amount?.value ?: 0L,
                        currency = amount?.currency
                            .orEmpty()
                            .let(CurrencyCode::validate),
                    ),
                    packetTextKey = key.tourist.orEmpty(),
                ),
            )
        }
        if (availability.baggage) {
            val amount = coverageAmount.baggage
            add(
                InsuranceOffer.InsuranceOption(
                    type = InsuranceCategory.BAGGAGE,
                    price = Price(
                        amount = amount?.value ?: 0L,
                        currency = amount?.currency
                            .orEmpty()
                            .let(CurrencyCode::validate),
                    ),
                    packetTextKey = key.baggage.orEmpty(),
                ),
            )
        }
    }

    /**
     * Builds up to seven conditions, one per non-null popup key, in a fixed order: accidentDelay,
     * accidentDelayBaggage, accident, coverage, conditions, tourist, baggage. Null keys are
     * skipped, so if every key is null the list is empty.
     */
    private fun mapInsurancePopups(
        description: InsurancePacketOfferJson.DescriptionJson,
    ): List<InsuranceOffer.InsuranceCondition> = buildList {
        val popups = description.keys.popup

        // The two delay popups always use the common conditions link, with no category-specific
        // link.
        popups.accidentDelay?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.accidentDelay.orEmpty(),
                ),
            )
        }
        popups.accidentDelayBaggage?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.accidentDelayBaggage.orEmpty(),
                ),
            )
        }
        // The category link wins when present. The elvis binds looser than the call, so orEmpty
        // applies only to the common link. If both the accident link and the common link are null,
        // the result is an empty string.
        popups.accident?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.accident
                        ?: description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.accident.orEmpty(),
                ),
            )
        }
        popups.coverage?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.coverage
                        ?: description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.coverage.orEmpty(),
                ),
            )
        }
        popups.conditions?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.conditions
                        ?: description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.conditions.orEmpty(),
                ),
            )
        }
        popups.tourist?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.tourist
                        ?: description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.tourist.orEmpty(),
                ),
            )
        }
        // Kids links have no common fallback, so a missing one becomes an empty string.
        popups.baggage?.let { key ->
            add(
                InsuranceOffer.InsuranceCondition(
                    popupTextKey = key,
                    conditionsPdfUrl = description.links.conditions.baggage
                        ?: description.links.conditions.common.orEmpty(),
                    kidsPdfUrl = description.links.kids.baggage.orEmpty(),
                ),
            )
        }
    }

    /**
     * Reads no target indices; only price data, vehicle types and the selection flag are kept.
     */
    private fun mapGuarantee(offer: GuaranteeOfferJson) = GuaranteeOffer(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        vehicleTypes = mapVehicleTypes(offer.description.vehicleTypes),
        isSelected = offer.isSelected,
    )

    /**
     * Refund and bedding wrap the raw subgroup in ProductSubgroup, while the other mappers pass
     * offer.subgroup straight through.
     */
    private fun mapRefund(offer: RefundOfferJson) = RefundOffer(
        token = offer.token,
        price = offer.price,
        subgroup = ProductSubgroup(offer.subgroup),
        vehicleTypes = mapVehicleTypes(offer.description.vehicleTypes),
    )

    /**
     * Any unrecognized position string falls back to ANY. Example: along "back" with across
     * "middle" gives BACK and CENTER, and across "window" gives WINDOW.
     */
    private fun mapGalveRo(offer: GalveRoOfferJson) = RegistrationOffer.RegistrationSeatPreference(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        cabin = when (offer.description.position.along) {
            "middle" -> RegistrationOffer.RegistrationSeatPreference.CabinZone.MIDDLE
            "back" -> RegistrationOffer.RegistrationSeatPreference.CabinZone.BACK
            "front" -> RegistrationOffer.RegistrationSeatPreference.CabinZone.FRONT
            else -> RegistrationOffer.RegistrationSeatPreference.CabinZone.ANY
        },
        position = when (offer.description.position.across) {
            "middle" -> RegistrationOffer.RegistrationSeatPreference.SeatPosition.CENTER
            "window" -> RegistrationOffer.RegistrationSeatPreference.SeatPosition.WINDOW
            "aisle" -> RegistrationOffer.RegistrationSeatPreference.SeatPosition.AISLE
            else -> RegistrationOffer.RegistrationSeatPreference.SeatPosition.ANY
        },
        vehicleTypes = mapVehicleTypes(
            vehicleTypes = offer.description.vehicleTypes,
        ),
    )

    /**
     * Reads no position or target data, so the offer is not bound to a passenger or segment.
     */
    private fun mapGalveRoDp(offer: GalveRoDPOfferJson) = RegistrationOffer.PlainRegistrationOffer(
        token = offer.token,
        price = offer.price,
        subgroup = offer.subgroup,
        vehicleTypes = mapVehicleTypes(
            vehicleTypes = offer.description.vehicleTypes,
        ),
    )

    /**
     * No target indices are read, so this offer is not bound to a passenger or segment either.
     */
    private fun mapZenreTro(offer: ZenreTroOfferJson) = ZenreTroOffer(
        token = offer.token,
        price = offer.price,
        tariff = ZenreTroOffer.TextUtils2.nonNullName(
            offer.description.title,
        ),
        subgroup = offer.subgroup,
        vehicleTypes = mapVehicleTypes(
            vehicleTypes = offer.description.vehicleTypes,
        ),
    )

    /**
     * The when lists each RzdBeddingTypeJson case with no else branch, so a new case fails
     * compilation until it is handled here.
     */
    private fun mapRzdBedding(offer: RzdBeddingOfferJson): BeddingOffer = when (offer.description.type) {
        // BY_DEMAND covers a set of passengers. passengerIndexes must be non-null, and toSet
        // collapses duplicates, so [0, 0, 1] becomes {0, 1}.
        RzdBeddingTypeJson.BY_DEMAND -> BeddingOffer.PassengerBedding(
            token = offer.token,
            price = offer.price,
            subgroup = ProductSubgroup(offer.subgroup),
            recordIndex = offer.target.recordIndex!!,
            segmentIndex = offer.target.segmentIndex!!,
            passengerIndices = offer.target.passengerIndexes!!.toSet(),
            carNumber = BeddingOffer.CarNumber(offer.description.carNumber),
            serviceClass = BeddingOffer.BeddingServiceClass(offer.description.serviceClass),
            vehicleTypes = mapVehicleTypes(
                vehicleTypes = offer.description.vehicleTypes,
            ),
        )
        // BY_PASSENGER needs a single passengerIndex instead. recordIndex and segmentIndex are
        // required in both branches.
        RzdBeddingTypeJson.BY_PASSENGER -> BeddingOffer.IndexedBedding(
            token = offer.token,
            price = offer.price,
            subgroup = ProductSubgroup(offer.subgroup),
            recordIndex = offer.target.recordIndex!!,
            segmentIndex = offer.target.segmentIndex!!,
            passengerIndex = offer.target.passengerIndex!!.value,
            carNumber = BeddingOffer.CarNumber(offer.description.carNumber),
            serviceClass = BeddingOffer.BeddingServiceClass(offer.description.serviceClass),
            vehicleTypes = mapVehicleTypes(
                vehicleTypes = offer.description.vehicleTypes,
            ),
        )
    }

    /**
     * Converts each vehicle type one to one, keeping order and duplicates; an empty list gives an
     * empty list.
     */
    private fun mapVehicleTypes(
        vehicleTypes: List<VehicleTypeJson>,
    ): List<TransportMode> {
        return vehicleTypes.map { vehicleType ->
            when (vehicleType) {
                // There is no else branch, so the when must list every VehicleTypeJson case to
                // compile.
                VehicleTypeJson.AIRPLANE -> TransportMode.AIRPLANE
                VehicleTypeJson.TRAIN -> TransportMode.TRAIN
            }
        }
    }
}
