/*
 * The companion's create builds a ChatRepositoryImpl, not a view model, from network parameters,
 * the chat client provider, configuration, localization parameters and local chat settings.
 */
package assistant2

import app.chat.settings.ChatAssistantSettings
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import chat.client.ChatClientProvider
import chat.mapping.ChatRepositoryImpl
import settings.ConfigProvider

interface ChatViewModelModule {

    companion object ChatViewModelFactory {
        fun create(
            networkParamsProvider: NetworkParamsProvider,
            networkApiProvider: ChatClientProvider,
            assistantConfiguration: ConfigProvider,
            localizationParamProvider: LocalizationParamProvider,
            chatLocalDataSource: ChatAssistantSettings
        ): ChatRepositoryImpl {
            // Arguments pass through in the same order as the parameters; ChatViewModelProvider
            // supplies them from its lambdas.
            return ChatRepositoryImpl(
                networkParamsProvider,
                networkApiProvider,
                assistantConfiguration,
                localizationParamProvider,
                chatLocalDataSource,
            )
        }
    }
}
