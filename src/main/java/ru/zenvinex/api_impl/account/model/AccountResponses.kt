/*
 * Wrappers for the data part of account replies, each holding one field with a default of null or
 * an empty list.
 */
package ru.zenvinex.api_impl.account.model

import cards.BankCardEntity
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus

/**
 * The data parts of the account replies.
 */
data class ProfileData(val profile: ProfileResponse? = null)

data class CardsData(val cards: List<BankCardEntity> = emptyList())

data class BonusData(val bonus: Bonus? = null)

/**
 * Unlike cards and products, passengers defaults to null, so "absent" and "empty" differ here.
 */
data class PassengersData(val passengers: List<Passenger>? = null)

data class ProductsData(val products: List<Product> = emptyList())
