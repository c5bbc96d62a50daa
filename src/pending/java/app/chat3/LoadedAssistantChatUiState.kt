package app.chat3

/**
 * UI state representation for the assistant chat screen
 */
data class LoadedAssistantChatUiState(
    val inputText: String = "",
    val state: ChatState = ChatState.Idle
) {
    /** Check if the input text exceeds the maximum length limit */
    val isInputTooLong: Boolean
        get() = inputText.length > 500
}
