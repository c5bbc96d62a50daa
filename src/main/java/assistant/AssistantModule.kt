/*
 * Builds the chat component from app-level services and exposes its repository and use cases for
 * injection. createComponent wraps each service in its adapter, bundles the adapters into
 * AssistantDependencies and passes them to ChatComponent.create. The provide functions only read
 * from an existing component, so createComponent must run first and its result must be passed to
 * each of them.
 */
package assistant

import android.app.Application
import app.chat2.ChatSource
import app.locale.LocaleSettingSupplier
import app.config5.AppConfigRepo
import app.logging.ExceptionLogger
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import assistant2.ChatComponent
import account.AccountView
import baseurl.BaseUrlConfigProvider
import okhttp3.OkHttpClient
import geolocation.GeoLocationRepository
import environment.AppEnvironmentRepository

object AssistantModule {

    @JvmStatic
    fun createComponent(
        baseUrlConfigProvider: BaseUrlConfigProvider,
        account: AccountView,
        errorLogger: ExceptionLogger,
        appEnvironmentRepository: AppEnvironmentRepository,
        appConfigurationRepo: AppConfigRepo,
        geoLocationRepository: GeoLocationRepository,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        okHttpClient: OkHttpClient,
        application: Application
    ): ChatComponent = ChatComponent.create(
        deps = AssistantDependencies(
            UrlConfigProviderImpl(baseUrlConfigProvider),
            AssistantAuthServiceImpl(
                account,
                errorLogger
            ),
            NetworkParamsProviderImpl(appEnvironmentRepository),
            AssistantConfigServiceImpl(appConfigurationRepo),
            AssistantGeoServiceImpl(geoLocationRepository),
            LocalizationParamProviderImpl(getLocalizationStateUseCase),
            okHttpClient,
            application
        )
    )

    /**
     * Each provider below delegates to a single component accessor and keeps nothing itself, so
     * how long the returned instance lives is decided by the component.
     */
    @JvmStatic
    fun provideRouter(component: ChatComponent): ChatSource = component.chatRepository()

    @JvmStatic
    fun provideSessionStore(component: ChatComponent): CloseChatUseCase = component.chatUseCase()

    @JvmStatic
    fun provideMessageStore(component: ChatComponent): OpenChatUseCase = component.chatSendUseCase()

    @JvmStatic
    fun provideEventSource(component: ChatComponent): ReconnectChatUseCase = component.geoUseCase()

    @JvmStatic
    fun provideUiState(component: ChatComponent): SendMessageUseCase = component.chatWriterUseCase()

}
