package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * An online check-in product with a seat wish: the place across the cabin (ANY, WINDOW, CENTER,
 * AISLE) and along it (ANY, FRONT, MIDDLE, BACK), each by its index.
 */
class OnlineRegistrationPositionJson(
    val across: Int,
    val along: Int,
) : DescriptionJson
