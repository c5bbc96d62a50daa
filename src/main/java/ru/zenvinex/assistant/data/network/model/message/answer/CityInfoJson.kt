package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.Serializable

/**
 * A city of a ticket search answer, under its code in SearchResponse; nothing reads its fields yet.
 */
@Serializable
class CityInfoJson
