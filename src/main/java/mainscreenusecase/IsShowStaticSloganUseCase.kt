package mainscreenusecase

import environment.AppEnvironmentRepository
import ru.zenvinex.core.main.model.AppBrand

/**
 * Whether the main screen shows its slogan as plain text: the second brand has no animated
 * slogan.
 */
class IsShowStaticSloganUseCase(private val appEnvironmentRepository: AppEnvironmentRepository) {
    operator fun invoke(): Boolean = appEnvironmentRepository.appBrand == AppBrand.KUPICOM
}
