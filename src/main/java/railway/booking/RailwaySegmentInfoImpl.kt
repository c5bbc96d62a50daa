/*
 * Merges segment info, train data and pricing into one passenger segment by delegating each
 * interface to its matching part.
 */
package railway.booking

import app.carriage.CarriageType
import app.segment.PassengerSegment
import app.segment.SegmentInfo
import app.segment.SegmentPricing
import train.model.Train
import train.model.TrainBrand
import java.util.Date

data class RailwaySegmentInfoImpl(
    val segmentInfo: SegmentInfo,
    val train: Train,
    val segmentPriceInfo: SegmentPricing
) : SegmentInfo by segmentInfo,
    Train by train,
    SegmentPricing by segmentPriceInfo,
    PassengerSegment {
    override fun isEligible(birthdate: Date?, carriageType: CarriageType): Boolean {
        // True only when isChild holds for the birthdate, the brand is Sapsan and the carriage is
        // sedentary.
        return isChild(birthdate) && train.brand is TrainBrand.Sapsan && carriageType == CarriageType.SEDENTARY
    }
}
