/*
 * Closed set of two vehicle kinds, train or airplane, with no serialized-name overrides.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

enum class VehicleTypeJson {
    TRAIN, AIRPLANE
}
