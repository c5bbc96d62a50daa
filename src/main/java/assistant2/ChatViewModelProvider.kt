/*
 * Assembles a ChatRepositoryImpl on demand: each invoke resolves all five lambdas left to right
 * and passes the results to ChatViewModelModule.create. The client and settings lambdas have the
 * same types that NetworkApiProvider and ChatLocalDataSourceFactory produce.
 */
package assistant2

import app.chat.settings.ChatAssistantSettings
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import chat.client.ChatClientProvider
import chat.mapping.ChatRepositoryImpl
import settings.ConfigProvider

class ChatViewModelProvider(
    private val networkParamsProviderProvider: (() -> NetworkParamsProvider),
    private val networkApiProviderProvider: (() -> ChatClientProvider),
    private val assistantConfigurationProvider: (() -> ConfigProvider),
    private val localizationParamProviderProvider: (() -> LocalizationParamProvider),
    private val chatLocalDataSourceProvider: (() -> ChatAssistantSettings),
) : () -> ChatRepositoryImpl {
    /**
     * No result is kept, so each call resolves its dependencies again and builds a new repository.
     */
    override operator fun invoke(): ChatRepositoryImpl {
        return ChatViewModelModule.create(
            networkParamsProviderProvider.invoke(),
            networkApiProviderProvider.invoke(),
            assistantConfigurationProvider.invoke(),
            localizationParamProviderProvider.invoke(),
            chatLocalDataSourceProvider.invoke()
        )
    }
}
