/*
 * Builds ChatAssistantSettings on demand: each invoke pulls an AssistantDataStore from the
 * supplied lambda and wraps it through ChatLocalDataSourceModule.
 */
package assistant2

import app.assistant.AssistantDataStore
import app.chat.settings.ChatAssistantSettings

class ChatLocalDataSourceFactory(
    private val settingProviderProvider: () -> AssistantDataStore,
):
    () -> ChatAssistantSettings {
    override operator fun invoke(): ChatAssistantSettings {
        return ChatLocalDataSourceModule.provideChatLocalDataSource(
            settingProviderProvider.invoke()
        )
    }
}
