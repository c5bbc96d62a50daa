package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson

/** The description of an offer that says no more than on which vehicles it is sold. */
class VehicleTypesDescriptionJson(
    val vehicleTypes: List<VehicleTypeJson>,
)
