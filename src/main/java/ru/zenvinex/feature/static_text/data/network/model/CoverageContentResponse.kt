package ru.zenvinex.feature.static_text.data.network.model

/**
 * The content of the static text of a insurance coverage block (flights.insurance.alfa_*.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class CoverageContentResponse
