/*
 * Declares a handler for one social network: it reports link info, claims and handles activity
 * results by request code, authorizes from a fragment with a token, and creates an auth request
 * for a token.
 */
package account.social

import android.content.Intent
import app.fragment.BaseFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkAuthorization

/**
 * Обработчик авторизаций через социальные сети
 */
interface SocialNetworkAuthorizer {
    fun getAccountLinkInfo(): AccountLinkInfo

    /**
     * Нужно ли вызвать [handleActivityResult]
     */
    fun isActivityRequest(requestCode: Int): Boolean

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean

    fun authorize(
        fragment: BaseFragment,
        token: String
    ): Single<SocialNetworkAuthorization>

    fun createAuthRequest(token: String): Completable
}
