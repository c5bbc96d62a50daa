/*
 * Wires the chat feature together from a ChatDependencies bundle and exposes the chat use cases
 * and the repository through ChatComponent. The endpoint Url and HttpClientFactory feed a
 * ChatClientProvider. The application feeds an AssistantDataStore that backs
 * ChatAssistantSettings. These, plus several parameter providers, feed one ChatRepositoryImpl.
 * Every holder is a Lazy and every dependency is passed as a function reference, so constructing
 * the component creates provider objects but reads no Lazy value.
 */
package assistant2

import app.assistant.AssistantDataStore
import app.chat.settings.ChatAssistantSettings
import app.chat2.ChatService
import app.chat2.ChatSource
import app.network.HttpClientFactory
import kotlin.Lazy
import app.result.LazyFactory
import io.ktor.http.Url
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import chat.client.ChatClientProvider
import chat.mapping.ChatRepositoryImpl

class AssistantComponent(
    private val assistantComponentDependencies: ChatDependencies,
) : ChatComponent {
    private val urlConfigHolder: Lazy<Url> = LazyFactory.create(
        ChatUrlProvider(assistantComponentDependencies::urlConfigProvider),
    )
    private val networkService: Lazy<HttpClientFactory> = LazyFactory.create(
        HttpClientFactoryProvider(
            assistantComponentDependencies::networkParamsProvider,
            assistantComponentDependencies::httpContext,
        ),
    )
    /**
     * Bound references such as urlConfigHolder::value do not read the Lazy when passed; it is read
     * only when the receiving provider calls them.
     */
    private val assistantConfigHolder: Lazy<ChatClientProvider> = LazyFactory.create(
        NetworkApiProvider(urlConfigHolder::value, networkService::value),
    )

    private val geoHolder: Lazy<AssistantDataStore> = LazyFactory.create(
        SettingProviderFactory(assistantComponentDependencies::application),
    )
    private val suggestionsHolder: Lazy<ChatAssistantSettings> = LazyFactory.create(
        ChatLocalDataSourceFactory(geoHolder::value),
    )
    /**
     * The repository is the end of both chains, network (client provider) and local (settings), so
     * reading it forces every upstream Lazy it uses.
     */
    private val screenHolder: Lazy<ChatRepositoryImpl> = LazyFactory.create(
        ChatViewModelProvider(
            assistantComponentDependencies::networkParamsProvider,
            assistantConfigHolder::value,
            assistantComponentDependencies::assistantConfiguration,
            assistantComponentDependencies::localizationParamProvider,
            suggestionsHolder::value,
        ),
    )
    /**
     * Both function views read the same repository Lazy. The ChatService used by the use cases and
     * the ChatSource returned by chatRepository are therefore one ChatRepositoryImpl instance.
     */
    private val httpClientLazy: () -> ChatService = screenHolder::value
    private val geoProviderLazy: () -> ChatSource = screenHolder::value

    private val screenFactory: () -> SendMessageUseCase = ChatWriterUseCaseProvider(
        httpClientLazy,
    )
    private val mapFactory: () -> CloseChatUseCase = ChatUseCaseProvider(
        geoProviderLazy,
        httpClientLazy,
    )
    private val cityPickerFactory: () -> ReconnectChatUseCase = GeoUseCaseProvider(
        geoProviderLazy,
        httpClientLazy,
        assistantComponentDependencies::assistantGeoService,
    )
    private val searchFactory: () -> OpenChatUseCase = ChatSendUseCaseProvider(
        geoProviderLazy,
        httpClientLazy,
        assistantComponentDependencies::assistantGeoService,
    )

    /**
     * Each accessor invokes its provider on every call instead of caching the result in this
     * class.
     */
    override fun geoUseCase(): ReconnectChatUseCase = cityPickerFactory()

    override fun chatUseCase(): CloseChatUseCase = mapFactory()

    override fun chatSendUseCase(): OpenChatUseCase = searchFactory()

    override fun chatWriterUseCase(): SendMessageUseCase = screenFactory()

    override fun chatRepository(): ChatSource = geoProviderLazy()
}
