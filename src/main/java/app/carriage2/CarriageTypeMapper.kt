package app.carriage2

import app.carriage.CarriageType
import app.seatmap2.CarType
import jsonmapping.toDomain

/**
 * Carriage type of the domain for the seat-map JSON's car type.
 */
fun mapCarriageType(carType: CarType): CarriageType = carType.toDomain()
