/*
 * Holds the two steps that build local chat storage: first an Application becomes an
 * AssistantDataStore, then that store becomes ChatAssistantSettings; SettingProviderFactory and
 * ChatLocalDataSourceFactory call these steps.
 */
package assistant2

import android.app.Application
import app.assistant.AssistantDataStore
import app.chat.settings.ChatAssistantSettings

object ChatLocalDataSourceModule {

    fun provideChatLocalDataSource(
        settingProvider: AssistantDataStore
    ): ChatAssistantSettings {
        return ChatAssistantSettings(settingProvider)
    }

    fun provideSettingProvider(
        context: Application,
    ): AssistantDataStore {
        return AssistantDataStore(context)
    }
}
