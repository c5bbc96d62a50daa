package ru.zenvinex.feature.static_text.data.network.model

/**
 * The content of the static text of a insurance product (flights.order.insurance.products), as Gson reads it; its screen model is
 * mapped from it.
 */
class InsuranceContentResponse
