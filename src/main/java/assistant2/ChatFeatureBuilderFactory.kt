package assistant2

import app.search.mapping2.CarrierInfoMapper
import app.search.mapping2.TripCardMapper
import app.search.mapping2.VariantSummaryFactory
import assistant.chat2.AssistantChatViewModel

/**
 * Builds the chat feature over the dependencies that its parent component hands over. Every
 * getChatViewModel call makes a new AssistantChatViewModel from the chat use cases, the chat
 * repository and the mappers of the suggested tickets.
 */
object ChatFeatureBuilderFactory {

    fun create(): ChatFeature.ChatFeatureBuilder = object : ChatFeature.ChatFeatureBuilder {
        override fun build(deps: ChatComponentDependencies): ChatFeature = object : ChatFeature {
            override fun getChatViewModel(): AssistantChatViewModel = AssistantChatViewModel(
                closeChatUseCase = deps.chatUseCase(),
                sendMessageUseCase = deps.chatWriterUseCase(),
                chatRepository = deps.chatRepository(),
                currencyTool = deps.getCurrencyTool(),
                tripUiDataMapper = TripCardMapper(),
                appConfigurationRepo = deps.getRepository(),
                logoUiDataMapper = CarrierInfoMapper(deps.featureFlags()),
                baggageUiDataMapper = VariantSummaryFactory(deps.getCurrencyTool()),
                openChatUseCase = deps.chatSendUseCase(),
                reconnectChatUseCase = deps.geoUseCase(),
                router = deps.getLocalStorage(),
                logger = deps.router(),
                getLocalizationUseCase = deps.getLocaleSettingSupplier(),
            )
        }
    }
}
