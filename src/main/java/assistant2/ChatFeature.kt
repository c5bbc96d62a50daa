/*
 * Exposes the chat view model, and a ChatFeatureBuilder turns ChatComponentDependencies into a
 * ChatFeature.
 */
package assistant2

import assistant.chat2.AssistantChatViewModel

interface ChatFeature {

    fun getChatViewModel(): AssistantChatViewModel

    interface ChatFeatureBuilder {
        fun build(deps: ChatComponentDependencies): ChatFeature
    }
    companion object ChatFeatureModule {
        /**
         * Each call asks ChatFeatureBuilderFactory for a builder.
         */
        fun builder(): ChatFeatureBuilder = ChatFeatureBuilderFactory.create()
    }
}
