package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A product's description, one kind per product group. DescriptionJsonParser picks the kind from
 * the product's group and subgroup; the kinds without a description of their own are objects.
 */
sealed interface DescriptionJson
