/*
 * Exposes the offered insurance of any implementing state class.
 */
package ru.zenvinex.booking.data.network.model.insurance

interface WithInsuranceJson {
    val insurance: InsuranceJson
}
