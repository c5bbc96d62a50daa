/*
 * Groups an account's profile and bonus, both reassignable, with its product and social network
 * lists, which are fixed once built.
 */
package ru.zenvinex.account.data_impl

import app.profile2.Profile
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.main.model.SocialNetworkProfile

class AccountData2(
    var profile: Profile?,
    var bonus: Bonus?,
    val products: List<Product>?,
    val socialNetworks: List<SocialNetworkProfile>?
)
