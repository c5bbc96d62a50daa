package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * How bedding is sold in a train car: for each passenger, or on demand.
 */
enum class RzdBeddingTypeJson {
    BY_PASSENGER,
    BY_DEMAND,
}
