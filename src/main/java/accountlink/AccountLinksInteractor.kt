/*
 * Turns the credentials returned by GetAccountLinksCredentialsUseCase into social network
 * authorizers. It creates one SocialAccountLink per credential, and each one gets the same
 * dependencies and the same list of already linked profiles.
 */
package accountlink

import account.social.SocialAuthorizationMapper
import account.social.SocialNetworkAuthorizer
import ru.zenvinex.core.main.model.SocialNetworkProfile
import app.social.auth2.CredentialsPlatformTypeMapper
import app.social2.SocialNetworkApi
import login.credentials.AuthenticatorFactory
import io.reactivex.rxjava3.core.Single

/**
 * Обрбаботчик получения данных для авторизации
 */
internal class AccountLinksInteractor(
    private val getAccountLinksCredentialsUseCase: GetAccountLinksCredentialsUseCase,
    private val socialNetworkRepo: SocialNetworkApi,
    private val typePlatformMapper: CredentialsPlatformTypeMapper,
    private val accountLinkSdkFactory: AuthenticatorFactory,
) : SocialAuthorizationMapper {

    override operator fun invoke(
        accountLinks: List<SocialNetworkProfile>,
    ): Single<List<SocialNetworkAuthorizer>> {
        // The use case maps a failed request to an empty list, so this Single then emits an empty
        // list instead of an error, and no authorizer is created.
        return getAccountLinksCredentialsUseCase.getAccountLinksCredentials().map { credentials ->
            credentials.map { credential ->
                SocialAccountLink(
                    socialNetworkRepo = socialNetworkRepo,
                    credential = credential,
                    typePlatformMapper = typePlatformMapper,
                    accountLinkSdkFactory = accountLinkSdkFactory,
                    accountLinks = accountLinks
                )
            }
        }
    }
}
