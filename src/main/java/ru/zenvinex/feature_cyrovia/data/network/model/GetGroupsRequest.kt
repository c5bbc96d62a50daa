package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * Asks which product groups an ancillary order can take.
 */
data class GetGroupsRequest(
    val orderToken: String,
)
