/*
 * Chat is an immutable value, and every transition returns a copy with a new state, new messages
 * or both. sendMessage appends a pending outgoing message with no id and sets SendingState. Later,
 * addMessage swaps that pending message for an outgoing one with the same text, keeping the state,
 * while other message kinds are appended and reset the state to IdleState. newChat starts in
 * TypingState with an empty list.
 */
package app.chat

import app.chat.Chat.ChatMessage.OutgoingMessage
import pdf.ext.CurrentUser
import org.joda.time.DateTime
import rail.routing.SearchResponse2

/**
 * The constructor is private, so instances come only from create, newChat or copy.
 */
data class Chat private constructor(
    val id: ChatId,
    val state: ChatState,
    val messages: List<ChatMessage>,
) {

    class ChatId(val value: String)

    val chatId: ChatId
        get() = id

    fun markTyping(): Chat =
        copy(state = ChatState.TypingState)

    /**
     * markReady and markDone both set DoneState.
     */
    fun markReady(): Chat =
        copy(state = ChatState.DoneState)

    /**
     * The null id keeps this message pending, so a later outgoing message with the same text
     * replaces it rather than sitting beside it.
     */
    fun sendMessage(message: String): Chat = copy(
        state = ChatState.SendingState,
        messages = messages + OutgoingMessage(
            date = CurrentUser.now(),
            id = null,
            text = message,
        ),
    )

    fun markDone(): Chat = copy(
        state = ChatState.DoneState,
    )

    fun withUnknownFailure(): Chat = copy(
        state = ChatState.FailedState(
            reason = ChatState.FailedState.FailureReason.Unknown,
        ),
    )

    /**
     * Only OutgoingMessage takes the replace path, which leaves state untouched; every other kind
     * goes through appendMessage.
     */
    fun addMessage(message: ChatMessage): Chat =
        if (message is OutgoingMessage) replaceMessage(message)
        else appendMessage(message)

    private fun appendMessage(message: ChatMessage): Chat {
        return copy(
            state = ChatState.IdleState,
            messages = messages + message,
        )
    }

    // Replaces a pending outgoing message with the same text, if any, instead of duplicating it.
    private fun replaceMessage(message: OutgoingMessage): Chat {
        // Only the first pending match counts, so two pending copies of "hi" lose just the first
        // one.
        val found = messages.firstOrNull {
            it is OutgoingMessage && it.text == message.text && !it.hasMessageId
        }
        // For [pending "hi", text "x"] plus outgoing "hi" with id "7", the result is [text "x",
        // "hi" id "7"], so the replacement moves to the end; with no match it is simply appended.
        return copy(
            messages = found?.let {
                (messages - it) + message
            } ?: (messages + message),
        )
    }

    val isTyping: Boolean
        get() = state is ChatState.TypingState

    sealed interface ChatState {
        object IdleState : ChatState
        object SendingState : ChatState
        object WaitingState : ChatState
        class FailedState(
            val reason: FailureReason,
        ) : ChatState {
            enum class FailureReason {
                Unknown,
            }
        }

        object DoneState : ChatState

        object PausedState : ChatState

        object TypingState : ChatState
    }

    sealed interface ChatMessage {
        val date: DateTime

        class OutgoingMessage(
            override val date: DateTime,
            val id: String?,
            val text: String,
        ) : ChatMessage {
            val hasMessageId: Boolean
                get() = id != null
        }

        class TextMessage(
            override val date: DateTime,
            val id: String,
            val text: String,
        ) : ChatMessage

        class SearchMessage(
            override val date: DateTime,
            val id: String,
            val url: String,
            val searchResult: SearchResponse2,
        ) : ChatMessage
    }

    companion object {
        fun newChat(chatId: String): Chat =
            create(ChatId(chatId), ChatState.TypingState, messages = listOf())

        fun create(
            id: ChatId,
            state: ChatState,
            messages: List<ChatMessage>,
        ): Chat = Chat(id, state, messages)
    }
}
