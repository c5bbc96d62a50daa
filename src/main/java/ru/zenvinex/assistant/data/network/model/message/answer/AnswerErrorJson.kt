package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.Serializable

/**
 * An error frame of the chat socket: the text of the error under "error".
 */
@Serializable
class AnswerErrorJson(
    val error: String,
) : AnswerResponseJson()
