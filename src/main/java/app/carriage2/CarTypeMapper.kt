package app.carriage2

import app.carriage.CarriageType
import app.seatmap2.CarType
import jsonmapping.toDomain

/**
 * The carriage type of an applied seat's car type, and back: the car type that a request sends for
 * a carriage type.
 */
object CarTypeMapper {

    fun toCarriageType(carType: CarType): CarriageType = carType.toDomain()

    fun toCarType(carriageType: CarriageType): CarType = CarType.entries.first { it.toDomain() == carriageType }
}
