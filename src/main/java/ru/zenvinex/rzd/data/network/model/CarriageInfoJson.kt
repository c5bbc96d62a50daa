/*
 * One carriage for the seat map, grouping its compartments; only carSchemes and arrivalTime may be
 * null, and places holds plain strings.
 */
package ru.zenvinex.rzd.data.network.model

import app.seatmap2.CarType

class CarriageInfoJson(
    val carType: CarType,
    val isTwoStorey: Boolean,
    val carNumber: String,
    val carDescription: String,
    val carrierName: String,
    val hasElectronicRegistration: Boolean,
    val isChildTariffTypeAllowed: Boolean,
    val isBeddingSelectionPossible: Boolean,
    val carSchemes: CarSchemesJson?,
    val places: List<String>,
    val compartments: List<CompartmentInfoJson>,
    val arrivalTime: String?
)
