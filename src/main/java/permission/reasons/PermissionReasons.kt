/*
 * Defines fixed, ordered lists of reason items for the authorize, location and notification cases,
 * each pairing string resources with an icon chosen from an IconSet. Only the notification list
 * varies, by brand.
 */
package permission.reasons

import onboarding.R as OnboardingResources
import ru.zenvinex.core.main.model.AppBrand

sealed class PermissionReasons(
    val reasons: List<ReasonItem>
) {
    /**
     * Only these authorize items carry subtitles; the location and notification items set titles
     * alone.
     */
    data object AuthorizeReasons : PermissionReasons(
        reasons = listOf(
            ReasonItem(titleResId = OnboardingResources.string.reason_authorize_title_1, subtitleResId = OnboardingResources.string.reason_authorize_subtitle_1, image = { it.UserChecked }),
            ReasonItem(titleResId = OnboardingResources.string.reason_authorize_title_2, subtitleResId = OnboardingResources.string.reason_authorize_subtitle_2, image = { it.SealCheck }),
            ReasonItem(titleResId = OnboardingResources.string.reason_authorize_title_3, subtitleResId = OnboardingResources.string.reason_authorize_subtitle_3, image = { it.SmileySad })
        )
    )
    data object LocationReasons : PermissionReasons(
        reasons = listOf(
            ReasonItem(titleResId = OnboardingResources.string.reason_location_title_1, image = { it.NavArrowRight }),
            ReasonItem(titleResId = OnboardingResources.string.reason_location_title_2, image = { it.MapPin })
        )
    )
    data class NotificationReasons(private val brand: AppBrand) : PermissionReasons(
        reasons = listOf(
            when (brand) {
                AppBrand.ZENVINEX -> ReasonItem(titleResId = OnboardingResources.string.reason_notification_title_1, image = { it.Bell })
                // KUPICOM swaps only the first item's title and icon; the other two items are
                // shared by both brands.
                AppBrand.KUPICOM -> ReasonItem(titleResId = OnboardingResources.string.reason_notification_title_1_brand2, image = { it.Dog })
            },
            ReasonItem(titleResId = OnboardingResources.string.reason_notification_title_2, image = { it.Star }),
            ReasonItem(titleResId = OnboardingResources.string.reason_notification_title_3, image = { it.Play })
        )
    )
}
