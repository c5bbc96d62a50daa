/*
 * Wires the user account graph: the account session, its local storage, the credential and smart
 * lock helpers, and social login support. provideAccount builds an AccountSessionManager and,
 * before returning it, runs refreshNotifications with the same NotificationsInteractor it passed
 * to the constructor, so the notifications side is updated from the fresh account state. The
 * social profile sync needs an AccountLinksComponent and a SocialLoginProviderFactory, so those
 * providers must be resolvable before provideSocialNetworkInteractor is called. The other
 * providers each wrap a single dependency.
 */
package app.di

import account.AccountEditView
import account.AccountSessionManager
import account.AccountView
import account.CityRepository
import account.CredentialValidator
import account.DefaultCredentialValidator
import account.NoArgAction
import account.api.AccountApi2
import account.api.AuthApi
import android.content.Context
import app.booking.cart.OfferList
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.locale2.ErrorReporter
import app.locale2.Preferences
import app.vallanex.NotificationsInteractor
import app.messaging.MessageSource
import app.social.SocialProfileApi
import app.social3.SocialProfileSync
import auth.smartlock.SmartLockApi
import auth.smartlock.SmartLockHelper
import auth.social.SocialLoginProviderFactory
import auth.social.SocialLoginProviderResolver
import com.google.gson.Gson
import accountlinks.AccountLinksComponent
import orders3.OrderRepository as OrdersListRepository
import mindboxapi.AccountProvider
import ru.zenvinex.account.data_impl.AccountLocalDataSourceImpl
import analytics.Analytics

/**
 * User account component
 */
internal object AccountModule {

    /**
     * Provide account instance for user data storage and profile edit.
     */
    @JvmStatic
    fun provideAccount(
        preferences: Preferences,
        notificationsInteractor: NotificationsInteractor,
        cityNameEncoder: CityRepository,
        socialNetworkInteractor: SocialProfileApi,
        passengerSessionTerminator: NoArgAction,
        credentialHelper: CredentialValidator,
        analytics: Analytics,
        ordersListRepo: OrdersListRepository,
        accountDataSource: AccountApi2,
        appTls12ErrorTool: ErrorReporter,
        localDataSource: AccountEditView,
        authDataSource: AuthApi,
        appConfigurationRepo: AppConfigRepo,
        galvenorAccountProvider: AccountProvider,
        eventBus: MessageSource<OfferList>
    ): AccountView = AccountSessionManager(
        preferences,
        notificationsInteractor,
        cityNameEncoder,
        socialNetworkInteractor,
        passengerSessionTerminator,
        credentialHelper,
        analytics,
        ordersListRepo,
        accountDataSource,
        appTls12ErrorTool,
        localDataSource,
        authDataSource,
        appConfigurationRepo,
        galvenorAccountProvider,
        eventBus
    ).also {
        // Runs on the new instance inside also, so callers only ever receive an account that has
        // already gone through the notification refresh.
        refreshNotifications(it, notificationsInteractor)
    }

    /**
     * Provides account local shared preferences
     */
    @JvmStatic
    fun provideAccountLocalDataSource(
        context: Context,
        appPreferences: Preferences,
        preferences: Preferences,
        gson: Gson,
        getLocalisationUseCase: LocaleSettingSupplier
    ): AccountEditView = AccountLocalDataSourceImpl(
        context,
        appPreferences,
        preferences,
        gson,
        getLocalisationUseCase
    )

    /**
     * Create credentialHelper for user's native saved credentials
     */
    @JvmStatic
    fun provideCredentialHelper(): CredentialValidator =
        DefaultCredentialValidator()

    /**
     * Creates smart lock helper
     */
    @JvmStatic
    fun provideStorageHelper(context: Context): SmartLockApi =
        SmartLockHelper(context)

    /**
     * Provide social networks helper factory to get different social network login info
     */
    @JvmStatic
    fun provideSocialNetworkHelperFactory(context: Context): SocialLoginProviderFactory =
        SocialLoginProviderResolver(context)

    /**
     * provider for social network interactor for social network logins
     */
    @JvmStatic
    fun provideSocialNetworkInteractor(
        context: Context,
        accountLinksComponent: AccountLinksComponent,
        socialNetworkHelperFactory: SocialLoginProviderFactory
    ): SocialProfileApi = SocialProfileSync(
        context,
        accountLinksComponent,
        socialNetworkHelperFactory
    )


    /**
     * Takes the interactor as a parameter rather than reading it from the account, because the
     * account does not expose it here.
     */
    private fun refreshNotifications(
        account: AccountView,
        notificationsInteractor: NotificationsInteractor
    ) {
        account.signOut()
        // Both conditions must hold. An account with no passengers, or one whose accountId is an
        // empty string, skips the interactor call entirely.
        if (account.hasPassengers() && account.accountId.isNotEmpty()) {
            // Passes the account's current id and token, read after the signOut call above, so the
            // values reflect the account's state at that point.
            notificationsInteractor.onAccountSignIn(account.accountId, account.token)
        }
    }


}
