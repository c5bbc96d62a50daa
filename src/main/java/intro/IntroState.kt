package intro

import app.resources2.IconResources
import ru.zenvinex.core.main.model.AppBrand

/**
 * The brand that the onboarding's first page presents, with its icons.
 */
data class IntroState(
    val brand: AppBrand,
    val resources: IconResources,
)
