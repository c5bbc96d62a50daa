/*
 * Keeps the chosen chat assistant id as one string entry in the assistant data store.
 */
package app.chat.settings

import app.assistant.AssistantDataStore

class ChatAssistantSettings(
    private val settingProvider: AssistantDataStore,
) {
    fun getChatAssistant(): String? {
        return settingProvider.store.getString(KEY)
    }

    fun setChatAssistant(id: String) {
        // Writes only when the stored id differs.
        if (getChatAssistant() != id) {
            settingProvider.store.putString(KEY, id)
        }
    }

    private companion object {
        private const val KEY = "chatAssistant"
    }
}
