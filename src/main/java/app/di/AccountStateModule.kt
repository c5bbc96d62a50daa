/*
 * Builds the support-chat implementation that the app exposes as its SpecialServiceView, handing
 * it the account, locale suppliers, push-token source, environment and application info it needs.
 */
package app.di

import account.AccountView
import android.content.Context
import app.main.ApplicationInfo2
import environment.AppEnvironmentRepository
import app.support.intercom.IntercomSupportChatImpl
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import notification.push.PushTokenSource
import specialservice.view.SpecialServiceView

object AccountStateModule {
    @JvmStatic
    fun createAccountState(
        context: Context,
        account: AccountView,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
        tokenRepo: PushTokenSource,
        appEnvironmentRepository: AppEnvironmentRepository,
        applicationInfo: ApplicationInfo2,
    ): SpecialServiceView = IntercomSupportChatImpl(
        context = context,
        account = account,
        getLocalizationStateUseCase = getLocalizationStateUseCase,
        getLocalizationChangedStateUseCase = getLocalizationChangedStateUseCase,
        tokenRepo = tokenRepo,
        appEnvironmentRepository = appEnvironmentRepository,
        applicationInfo = applicationInfo,
    )
}
