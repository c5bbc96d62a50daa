package app.carriage2

import app.carriage.CarriageService
import app.seatmap2.CarService

/**
 * Carriage utility from the seat-map JSON. Gson leaves an unknown service as null, which maps to
 * null and is dropped by the caller.
 */
class ServiceMapper {

    fun toService(service: CarService?): CarriageService? = when (service) {
        null -> null
        else -> CarriageService.valueOf(service.name)
    }
}
