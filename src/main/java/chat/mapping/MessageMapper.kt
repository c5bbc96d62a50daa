/*
 * Converts chat API responses into the app's Chat model: a status string becomes a chat state, and
 * a message becomes an outgoing, plain text or search message.
 */
package chat.mapping

import app.chat.Chat
import org.joda.time.DateTime
import ru.zenvinex.assistant.data.network.model.message.answer.MessageJson
import ru.zenvinex.assistant.data.network.model.message.answer.SearchTicketJson
import search.mapper.mapSearchResponse

/**
 * Both completed and created map to IdleState; any other string throws IllegalStateException via
 * error.
 */
fun parseStatus(status: String): Chat.ChatState {
    return when (status) {
        "completed" -> Chat.ChatState.IdleState
        "failed" -> Chat.ChatState.FailedState(Chat.ChatState.FailedState.FailureReason.Unknown)
        "processing" -> Chat.ChatState.WaitingState
        "created" -> Chat.ChatState.IdleState
        else -> error("Неизвестный статус чата")
    }
}

/**
 * Chooses the message type by role first, so a user message is outgoing even if it has data. Other
 * roles become text when data is null and a search message when it is a SearchTicketJson.
 * Timestamps become Joda DateTimes from epoch milliseconds in the default time zone.
 */
fun MessageJson.toMessage(isRzdSearchEnabled: Boolean): Chat.ChatMessage {
    return if (role == "user") {
        Chat.ChatMessage.OutgoingMessage(
            date = DateTime(updatedAt.toEpochMilliseconds()),
            id = id,
            text = content
        )
    } else if (data == null) {
        Chat.ChatMessage.TextMessage(
            date = DateTime(updatedAt.toEpochMilliseconds()),
            id = id,
            text = content
        )
    } else {
        when (data) {
            is SearchTicketJson -> {
                // For search messages the content is used as the URL, and the flag only affects
                // how the search result is mapped.
                Chat.ChatMessage.SearchMessage(
                    date = DateTime(updatedAt.toEpochMilliseconds()),
                    id = id,
                    url = content,
                    searchResult = mapSearchResponse(
                        response = data.data,
                        isRzdSearchEnabled = isRzdSearchEnabled
                    )
                )
            }
        }
    }
}
