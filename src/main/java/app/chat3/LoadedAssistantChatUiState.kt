package app.chat3

/**
 * UI state representation for the assistant chat screen
 */
data class AssistantChatUiState(
    val inputText: String = "",
    val state: ChatState = ChatState.Idle
) {
    /** Check if the input text exceeds the maximum length limit */
    val isInputTooLong: Boolean
        get() = inputText.length > 500

    /** The chat is being opened or an answer is awaited. */
    val isLoading: Boolean
        get() = state is ChatState.Idle || state is ChatState.Sending
}
