package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A priority-support product: the tariff it sells, by name.
 */
class ZenreTroJson(
    val title: String?,
) : DescriptionJson
