package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.Serializable

/**
 * One frame of the chat socket: a message of the chat or an error; MessageResponseModuleSerializer
 * tells them apart by the "error" key.
 */
@Serializable(with = MessageResponseModuleSerializer::class)
sealed class AnswerResponseJson
