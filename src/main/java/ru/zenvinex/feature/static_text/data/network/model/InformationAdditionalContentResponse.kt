package ru.zenvinex.feature.static_text.data.network.model

/**
 * The content of the static text of a list entry of the information popups, as Gson reads it; its screen model is
 * mapped from it.
 */
class InformationAdditionalContentResponse
