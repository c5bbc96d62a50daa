/*
 * Lists what the chat component needs from its host: the four chat use cases, the ChatSource, and
 * app services such as AirlinesRepo, ExceptionLogger, LocaleSettingSupplier, CurrencyTool,
 * AppConfigRepo and AppNavigator.
 */
package assistant2

import airline.api.AirlinesRepo
import app.chat2.ChatSource
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import app.navigation.AppNavigator
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import currency.CurrencyTool
import util.ParentComponent

interface ChatComponentDependencies {

    /**
     * A host ParentComponent implements this to hand the bundle over through getDependencies7.
     */
    interface ChatComponentParent : ParentComponent {
        fun getDependencies7(): ChatComponentDependencies
    }

    fun geoUseCase(): ReconnectChatUseCase

    fun chatUseCase(): CloseChatUseCase
    /**
     * Accessor names here do not match their types: featureFlags yields an AirlinesRepo, router an
     * ExceptionLogger, getLocalStorage an AppNavigator.
     */
    fun featureFlags(): AirlinesRepo

    fun router(): ExceptionLogger

    fun getLocaleSettingSupplier(): LocaleSettingSupplier

    fun getCurrencyTool(): CurrencyTool

    fun getRepository(): AppConfigRepo

    fun getLocalStorage(): AppNavigator

    fun chatSendUseCase(): OpenChatUseCase
    fun chatWriterUseCase(): SendMessageUseCase

    fun chatRepository(): ChatSource


}
