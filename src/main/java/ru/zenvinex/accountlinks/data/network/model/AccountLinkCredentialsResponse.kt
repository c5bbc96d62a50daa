package ru.zenvinex.accountlinks.data.network.model

/**
 * Data of the credentials response: one entry per social network that the server offers.
 */
class AccountLinkCredentialsResponse(
    val socialNetworks: List<PlatformCredentialsJson>,
)
