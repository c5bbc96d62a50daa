/*
 * Turns a network ancillary product into a typed domain ancillary item, or null when the product
 * is skipped. map rejects products marked unavailable, builds the shared AncProductInfo from
 * group, flow type, offer position, schema, price, subgroup and token, and only then parses the
 * description to choose a concrete builder. Each builder gets that same AncProductInfo, and the
 * online registration position case is handed to galveRoAncMapper. Prices go through PriceMapper,
 * so a caller that replaces the product's price beforehand changes the price stored here.
 */
package ancillary.mapper

import app.ancillary3.AncProductSubgroup
import app.ancillary3.AncillaryType
import app.ancillary3.Bag
import app.ancillary3.OfferPosition
import app.ancillary3.OfferPositionSchema

import ancillary2.AirplaneSeatAncillary
import ancillary2.Ancillary
import ancillary2.AncProductInfo
import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import ancillary2.BaggageTypeAncillary
import ancillary2.GuaranteeAncillary
import ancillary2.MealAncillary
import ancillary2.OnlineRegistrationDpAncillary
import ancillary2.ZenreTroAncillary
import ancillary2.RefundAncillary
import ancillary2.TrainCarAncillary
import ancillary2.requireName

import ru.zenvinex.core.main.model.ProductToken
import ru.zenvinex.feature_cyrovia.data.network.model.DescriptionJsonParser
import ru.zenvinex.feature_cyrovia.data.network.model.OfferPositionJson
import ru.zenvinex.feature_cyrovia.data.network.model.OfferPositionSchemaJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.AirplaneSeatJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.BaggageJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.GuaranteeJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.InsurancePacketJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.MealJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.OnlineRegistrationPobedaJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.OnlineRegistrationPositionJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.ZenreTroJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.RefundJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.RzdBeddingJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.RzdBeddingTypeJson

class AncProductMapper(
    private val galveRoAncMapper: Defaults,
) {

    /**
     * Created once per mapper and used only by map to decide which concrete product a JSON entry
     * describes.
     */
    private val descriptionJsonParser = DescriptionJsonParser()

    private fun mapAirplaneSeat(json: AirplaneSeatJson, info: AncProductInfo): AirplaneSeatAncillary {
        val seat = json.seat

        // The raw seat type value is wrapped as is in SeatType; row and position are copied
        // without checks.
        return AirplaneSeatAncillary(seat.row, seat.position, AirplaneSeatAncillary.SeatType(seat.type), info)
    }

    private fun mapProductInfo(product: AncProductJson): AncProductInfo? {
        val type = product.group
        // Products whose group matches no known type are skipped
        val ancillaryType = AncillaryType.values().find { it.type == type } ?: return null

        // The when has no else branch, so each FlowType constant needs its own arm; an unknown
        // flow type maps to UNKNOWN rather than skipping the product.
        val flowType = when (product.flowType) {
            AncProductJson.FlowType.unknown -> Ancillary.AncillaryType.UNKNOWN
            AncProductJson.FlowType.crossale -> Ancillary.AncillaryType.CROSS_SALE
            AncProductJson.FlowType.postsale -> Ancillary.AncillaryType.POST_SALE
        }

        val offerPosition = mapOfferPosition(product.offerPosition)
        val offerPositionSchema = mapOfferPositionSchema(product.offerPositionSchema)
        val price = PriceMapper.map(product.price)

        // isBaggageSelected takes the product's selected flag for every group, not only baggage.
        return AncProductInfo(
            group = ancillaryType,
            flowType = flowType,
            offerPosition = offerPosition,
            offerPositionSchema = offerPositionSchema,
            price = price,
            isBaggageSelected = product.selected,
            subgroup = AncProductSubgroup(product.subgroup),
            token = ProductToken(product.token),
        )
    }

    private fun mapBaggage(json: BaggageJson, info: AncProductInfo): BaggageAncillary {
        // run exposes baggageParams so bags can be read directly; each bag's size, weight and kind
        // fields are copied one to one, and an empty bags list gives a BaggageAncillary with no
        // bags.
        val bags = json.baggageParams.run {
            bags.map { bag ->
                Bag(
                    byPlaces = bag.byPlaces,
                    height = bag.height,
                    kind = bag.kind,
                    length = bag.length,
                    maxSumSize = bag.maxSumSize,
                    weight = bag.weight,
                    width = bag.width,
                )
            }
        }
        return BaggageAncillary(
            bags = bags,
            info = info,
        )
    }

    private fun mapGuarantee(info: AncProductInfo): GuaranteeAncillary = GuaranteeAncillary(info)

    /**
     * Matching is exact and case-sensitive: "base" gives BASE, "extended" gives EXTENDED, and any
     * other value, for example "Base", gives UNKNOWN instead of failing.
     */
    private fun mapInsurance(json: InsurancePacketJson, info: AncProductInfo): BaggageTypeAncillary = BaggageTypeAncillary(
        type = when (json.insuranceType) {
            "base" -> BaggageTypeAncillary.BaggageType.BASE
            "extended" -> BaggageTypeAncillary.BaggageType.EXTENDED
            else -> BaggageTypeAncillary.BaggageType.UNKNOWN
        },
        info = info,
    )

    /**
     * All meal fields come from the single meals object inside mealParams; both the Russian and
     * English titles are kept.
     */
    private fun mapMeal(json: MealJson, info: AncProductInfo) = MealAncillary(
        kind = json.mealParams.meals.kind,
        titleRu = json.mealParams.meals.title.ru,
        titleEn = json.mealParams.meals.title.en,
        infoText = json.mealParams.meals.info,
        multiselect = json.mealParams.meals.multiselect,
        info = info,
    )

    private fun mapOnlineRegistration(info: AncProductInfo) = OnlineRegistrationDpAncillary(info)

    private fun mapZenreTro(json: ZenreTroJson, info: AncProductInfo) = ZenreTroAncillary(
        tariffType = json.title.requireName(),
        info = info,
    )

    private fun mapRefund(info: AncProductInfo) = RefundAncillary(info)

    /**
     * Car number and service class are copied as is, and the boarding type is converted by
     * mapRzdBeddingType.
     */
    private fun mapRzdBedding(description: RzdBeddingJson, info: AncProductInfo) = TrainCarAncillary(
        carNumber = description.carNumber,
        serviceClass = description.serviceClass,
        type = mapRzdBeddingType(description.type),
        info = info,
    )

    /**
     * Exhaustive over RzdBeddingTypeJson with no else branch, so a new constant there needs an arm
     * here.
     */
    private fun mapRzdBeddingType(rzdBeddingType: RzdBeddingTypeJson) = when (rzdBeddingType) {
        RzdBeddingTypeJson.BY_PASSENGER -> TrainCarAncillary.BoardingType.BY_PASSENGER
        RzdBeddingTypeJson.BY_DEMAND -> TrainCarAncillary.BoardingType.BY_DEMAND
    }

    /**
     * target and targetSchema carry the same passenger, segment, record, trip and fare variant
     * fields; only targetSchema also has order.
     */
    private fun mapOfferPosition(offerPosition: OfferPositionJson) = OfferPosition(
        target = OfferPosition.OfferPositionTarget(
            passengerIndex = offerPosition.target.passengerIndex,
            passengerIndexes = offerPosition.target.passengerIndexes,
            passengerType = offerPosition.target.passengerType,
            segmentIndex = offerPosition.target.segmentIndex,
            recordIndex = offerPosition.target.recordIndex,
            tripIndex = offerPosition.target.tripIndex,
            fareVariantKey = offerPosition.target.fareVariantKey,
        ),
        targetSchema = OfferPosition.OfferPositionTargetSchema(
            order = offerPosition.targetSchema.order,
            passengerIndex = offerPosition.targetSchema.passengerIndex,
            passengerIndexes = offerPosition.targetSchema.passengerIndexes,
            passengerType = offerPosition.targetSchema.passengerType,
            segmentIndex = offerPosition.targetSchema.segmentIndex,
            recordIndex = offerPosition.targetSchema.recordIndex,
            tripIndex = offerPosition.targetSchema.tripIndex,
            fareVariantKey = offerPosition.targetSchema.fareVariantKey,
        ),
    )

    private fun mapOfferPositionSchema(offerPositionSchema: OfferPositionSchemaJson) = OfferPositionSchema(offerPositionSchema.required)

    /**
     * Returns null when the product is explicitly marked unavailable (a null availability passes
     * the check), when its group matches no AncillaryType, or when the parser yields no
     * description.
     */
    fun map(product: AncProductJson): AncillaryItem? {
        if (product.available == false) return null

        // Product info is built before the description is parsed, so a product with an unknown
        // group is dropped without parsing.
        val productInfo = mapProductInfo(product) ?: return null
        val description = descriptionJsonParser.parseDescription(product)

        // Each recognized description type selects one builder; refund, guarantee and one of the
        // two online registration descriptions use nothing but the product info.
        return when (description) {
            is AirplaneSeatJson -> mapAirplaneSeat(description, productInfo)
            is OnlineRegistrationPobedaJson -> mapOnlineRegistration(productInfo)
            is RefundJson -> mapRefund(productInfo)
            is GuaranteeJson -> mapGuarantee(productInfo)
            is OnlineRegistrationPositionJson -> galveRoAncMapper.map(description, productInfo)
            is MealJson -> mapMeal(description, productInfo)
            is BaggageJson -> mapBaggage(description, productInfo)
            is ZenreTroJson -> mapZenreTro(description, productInfo)
            is RzdBeddingJson -> mapRzdBedding(description, productInfo)
            is InsurancePacketJson -> mapInsurance(description, productInfo)
            // A null description ends mapping with null, dropping the product just as an unknown
            // group does.
            null -> null
        }
    }
}
