package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * An online check-in product of the airline's own kind; it has no description.
 */
object OnlineRegistrationPobedaJson : DescriptionJson
