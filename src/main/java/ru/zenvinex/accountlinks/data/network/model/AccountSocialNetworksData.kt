package ru.zenvinex.accountlinks.data.network.model

import ru.zenvinex.core.main.model.SocialNetworkProfile

/**
 * Data of the account's linked social networks response.
 */
class AccountSocialNetworksData(
    val socialNetworks: List<SocialNetworkProfile>,
)
