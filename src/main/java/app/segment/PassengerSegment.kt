package app.segment

import app.carriage.Carriage
import app.carriage.CarriageId
import app.carriage.CarriageType
import train.model.Train
import java.util.Date

/**
 * Adds carriage-type eligibility on top of dates, train data and pricing.
 */
interface PassengerSegment: SegmentInfo, Train, SegmentPricing {

    fun isEligible(birthdate: Date?, carriageType: CarriageType): Boolean

    // The carriage of this segment with its places, storeys and seat maps.
    fun pricingFor(carriageId: CarriageId): Carriage = getCarriage(carriageId)

    // Whether the carriage sells child tariffs.
    fun isChildTariffTypeAllowed(carriageId: CarriageId): Boolean = getCarriage(carriageId).isChildTariffTypeAllowed
}
