package account.social

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkProfile

/**
 * Маппинг соц сетей на обработчики
 */
interface SocialAuthorizationMapper
        : (List<SocialNetworkProfile>) -> Single<List<SocialNetworkAuthorizer>>
