/*
 * Delivery states, named in snake case so constant names match incoming values.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

enum class DeliveryStatusJson {
    delivery_failed,
    delivery_stopped,
    ready_to_delivery;
}
