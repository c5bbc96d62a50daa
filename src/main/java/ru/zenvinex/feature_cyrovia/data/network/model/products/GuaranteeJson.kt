package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A connection-guarantee product; it has no description.
 */
object GuaranteeJson : DescriptionJson
