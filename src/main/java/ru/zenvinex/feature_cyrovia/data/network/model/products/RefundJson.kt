package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A refund-guarantee product; it has no description.
 */
object RefundJson : DescriptionJson
