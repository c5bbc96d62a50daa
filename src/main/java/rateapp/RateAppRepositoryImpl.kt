package rateapp

import hosts.BaseUrlProvider
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

/**
 * Класс реализует интерфейс репозитория оценки приложения [RateAppRepository],
 * используя функциональность [Retrofit] для выполнения запроса.
 *
 * @property rateAppApi интерфейс для связи по [Retrofit].
 * @property baseUrlProvider предоставитель базового адреса.
 */
class RateAppRepositoryImpl(
    private val rateAppApi: RateAppApi,
    private val baseUrlProvider: BaseUrlProvider
) : RateAppRepository {

    override fun sendReview(request: RateAppReviewRequest): Completable {
        // Full URL is built on every call, so a changed base URL applies to the next request.
        val url = baseUrlProvider.provideUrl(RateAppApi.SEND_REVIEW)
        // The body is the given request as is; status is checked before the result is returned.
        return rateAppApi.sendReview(url, body = request)
            .handleStatus()
            .ignoreElement()
    }
}
