package ru.zenvinex.accountlinks.data.network.model

/**
 * Body of the unlink request.
 */
class UnlinkSocialNetworkRequest(
    val authToken: String,
    val socialNetworkId: String,
)
