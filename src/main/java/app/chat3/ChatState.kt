package app.chat3

/**
 * Represents the state of the chat
 */
sealed interface ChatState {
    /** Initial state before chat starts */
    object Idle : ChatState
    
    /** Normal state with messages loaded */
    class Loaded(val messages: List<ChatMessage>) : ChatState
    
    /**
     * Keeps the same message list as Loaded, so messages stay available while a send is in
     * progress.
     */
    class Sending(val messages: List<ChatMessage>) : ChatState
    
    /** Error state */
    class ErrorState(
        val messages: List<ChatMessage>, 
        val errorType: ErrorType
    ) : ChatState {
        /** Enum for different error types */
        enum class ErrorType {
            COMMON,           // Generic error
            FAULT_CONNECTION  // Network connection error
        }
    }
}
