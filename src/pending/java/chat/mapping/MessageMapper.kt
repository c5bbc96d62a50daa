package chat.mapping

import app.chat.Chat
import ru.zenvinex.assistant.data.network.model.message.answer.MessageJson
import ru.zenvinex.assistant.data.network.model.message.answer.SearchTicketJson
import search.mapper.mapSearchResponse

/**
 * Any status other than the four listed throws IllegalStateException, so a new server status fails
 * the mapping instead of falling back to a default state.
 */
private fun mapStatus(status: String): Chat.ChatState {
    return when (status) {
        "completed" -> Chat.ChatState.CompletedState
        "failed" -> Chat.ChatState.FailedState
        "processing" -> Chat.ChatState.ProcessingState
        "created" -> Chat.ChatState.CreatedState
        else -> error("Неизвестный статус чата")
    }
}

fun MessageJson.toMessage(isRzdSearchEnabled: Boolean): Chat.ChatMessage {
    // Role "user" is checked first, so a user message that also carries data still becomes an
    // OutgoingMessage.
    return if (role == "user") {
        Chat.ChatMessage.OutgoingMessage(
            time = updatedAt,
            id = id,
            text = content
        )
    } else if (data == null) {
        Chat.ChatMessage.TextMessage(
            time = updatedAt,
            id = id,
            text = content
        )
    } else {
        when (data) {
            is SearchTicketJson -> {
                Chat.ChatMessage.SearchMessage(
                    time = updatedAt,
                    id = id,
                    text = content,
                    searchData = mapSearchResponse(
                        response = data.data,
                        isRzdSearchEnabled = isRzdSearchEnabled
                    )
                )
            }
        }
    }
}
