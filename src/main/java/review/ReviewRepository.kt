package review

import app.di.factories.RateAppRepository
import app.locale.LocaleSettingSupplier
import app.settings.Polarity
import app.settings.SettingsMode
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.rateapp.data.network.model.RateAppReviewRequest

/**
 * The rate-app actions' repository: sends each rating as one review request (the settings mode's
 * code, the text and the polarity's score) through the remote repository.
 */
class ReviewRepository(
    private val environment: AppEnvironmentRepository,
    private val account: ReviewAccount,
    private val localizationState: LocaleSettingSupplier,
    private val remoteRepository: rateapp.RateAppRepository,
) : RateAppRepository {

    override fun rate(source: SettingsMode, text: String, rateType: Polarity): Completable =
        remoteRepository.sendReview(RateAppReviewRequest(source.code, text, rateType.score))
}
