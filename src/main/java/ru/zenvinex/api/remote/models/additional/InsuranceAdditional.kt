package ru.zenvinex.api.remote.models.additional

/**
 * Which insurers' policies a booking holds.
 */
data class InsuranceAdditional(
    val hasIngosstrah: Boolean,
    val hasD2: Boolean,
)
