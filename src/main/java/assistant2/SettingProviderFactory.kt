/*
 * Supplies an AssistantDataStore: each invoke resolves the Application lambda and constructs a new
 * store through ChatLocalDataSourceModule.
 */
package assistant2

import android.app.Application
import app.assistant.AssistantDataStore

class SettingProviderFactory(
    private val contextProvider: () -> Application,) : () -> AssistantDataStore {
        override operator fun invoke(): AssistantDataStore {
            return ChatLocalDataSourceModule.provideSettingProvider(
                contextProvider.invoke()
            )
        }
}
