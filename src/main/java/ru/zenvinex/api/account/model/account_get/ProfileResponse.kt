package ru.zenvinex.api.account.model.account_get

import cards.BankCardEntity
import java.util.Date

/**
 * The account's profile as profile/get.json returns it and profile/update.json takes it.
 */
data class ProfileResponse(
    val accountId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val city: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val isSubscribedToNewsletter: Boolean? = null,
    val isThirdPartyShared: Boolean? = null,
    val cards: List<BankCardEntity>? = null,
    val passengers: List<Passenger>? = null,
    val vip: Boolean? = null,
    val vipExpired: Date? = null,
    val country: String = "RU",
    val currency: String = "RUB",
    val language: String = "ru",
    val intercomUserHashes: IntercomUserHashes? = null,
)
