package app.carriage2

import app.carriage.CarriageType
import app.seatmap2.CarType
import jsonmapping.toDomain

/**
 * The carriage type of an applied seat's car type.
 */
object CarTypeMapper {

    fun toCarriageType(carType: CarType): CarriageType = carType.toDomain()
}
