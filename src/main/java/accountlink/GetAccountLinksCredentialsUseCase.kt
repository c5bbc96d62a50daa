package accountlink

import app.social2.SocialNetworkApi
import io.reactivex.rxjava3.core.Single
import social.auth.SocialAuthParams

/**
 * Сценарий на получение данных для аутентификации с соц. сетями
 */
class GetAccountLinksCredentialsUseCase(
    private val socialNetworkRepo: SocialNetworkApi,
) {

    /**
     * Any failure becomes an empty list, so callers get no authorizers rather than an error.
     */
    fun getAccountLinksCredentials(): Single<List<SocialAuthParams>> {
        return socialNetworkRepo.getSocialContacts().onErrorReturn { emptyList() }
    }
}
