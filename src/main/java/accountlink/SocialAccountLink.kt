/*
 * Links and unlinks one social network account with the main account, based on a single
 * credential. At construction it asks the factory for an authenticator, finds the matching already
 * linked profile and maps the credential to a SocialNetwork type. Linking and unlinking both run
 * the authenticator's sign-in flow first and then call the repository on the io scheduler.
 * Activity results are passed to the authenticator. When the factory gives no authenticator,
 * linking and unlinking fail with an error and both activity checks return false.
 */
package accountlink

import account.social.AccountLinkInfo
import account.social.SocialNetworkAuthorizer
import android.content.Intent
import app.fragment.BaseFragment
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkProfile
import app.social.auth2.CredentialsPlatformTypeMapper
import app.social2.SocialNetworkApi
import login.credentials.AuthenticatorFactory
import login.credentials.AuthResult.AuthResultError
import login.credentials.AuthResult.AuthResultSuccess
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import social.auth.SocialAuthParams
import social.auth.SocialNetwork
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Связка аккаунта в соц. сетях с основным аккаунтом
 */
internal class SocialAccountLink(
    private val socialNetworkRepo: SocialNetworkApi,
    private val credential: SocialAuthParams,
    typePlatformMapper: CredentialsPlatformTypeMapper,
    accountLinkSdkFactory: AuthenticatorFactory,
    accountLinks: List<SocialNetworkProfile>,
) : SocialNetworkAuthorizer {

    /**
     * May be null; every method that needs it falls back to an error or false instead of calling
     * it.
     */
    private val accountLinkSdk = accountLinkSdkFactory.createAuthenticator(credential)
    /**
     * First profile whose socialNetworkId equals the credential's platform. It is taken once from
     * the list given at construction, so isLinked on this instance does not change after a link or
     * unlink.
     */
    private val linkedProfile = accountLinks.find { it.socialNetworkId == credential.platform }

    private val accountType: SocialNetwork = typePlatformMapper.invoke(credential)

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        accountLinkSdk?.onActivityResult(requestCode, resultCode, data) ?: false

    override fun authorize(fragment: BaseFragment, token: String): Single<SocialNetworkAuthorization> {
        // The sign-in flow must complete before the authentication view is created. An
        // AuthResultSuccess is sent to the repository together with the token. An AuthResultError
        // is thrown inside flatMap and so becomes the error of the returned Single.
        return accountLinkSdk?.let { sdk ->
            sdk.getSignInFlow()
                .andThen(
                    sdk.createView(fragment)
                        .flatMap { authInfo ->
                            when (authInfo) {
                                is AuthResultSuccess -> socialNetworkRepo
                                    .linkSocialNetwork(
                                        info = authInfo.data,
                                        authToken = token
                                    )
                                    .subscribeOn(Schedulers.io())
                                is AuthResultError -> throw authInfo.error
                            }
                        }
                )
        } ?: Single.error(Exception("Привязка недоступна для данного устройства"))
    }

    /**
     * Runs the sign-in flow, then asks the repository to unlink the credential's platform using
     * the given token; only the unlink call is subscribed on the io scheduler.
     */
    override fun createAuthRequest(token: String): Completable {
        return accountLinkSdk?.let { sdk ->
            sdk.getSignInFlow()
                .andThen(
                    socialNetworkRepo
                        .unlinkProfile(
                            authToken = token,
                            socialNetworkId = credential.platform
                        )
                        .subscribeOn(Schedulers.io())
                )
        } ?: Completable.error(Exception("Отвязка недоступна для данного устройства"))
    }

    override fun isActivityRequest(requestCode: Int): Boolean {
        return accountLinkSdk?.handlesRequest(requestCode) ?: false
    }

    override fun getAccountLinkInfo(): AccountLinkInfo {
        // The address is built only when a linked profile with a non-null userId exists. isLinked
        // depends only on the profile being found, so a linked profile without userId gives
        // isLinked true and a null profileLink.
        val profileLink = linkedProfile?.userId?.let {
            buildProfileUrl(accountType, userId = it)
        }

        return AccountLinkInfo(
            accountType = accountType,
            profileLink = profileLink,
            isLinked = linkedProfile != null
        )
    }

    /**
     * Builds the public profile address from the user id for VK and FB; GOOGLE has no address and
     * yields null.
     */
    private fun buildProfileUrl(accountType: SocialNetwork, userId: String): String? {
        return when (accountType) {
            SocialNetwork.VK -> "https://vk.com/id$userId"
            SocialNetwork.FB -> "https://www.facebook.com/profile.php?account_id=$userId"
            SocialNetwork.GOOGLE -> null
        }
    }
}
