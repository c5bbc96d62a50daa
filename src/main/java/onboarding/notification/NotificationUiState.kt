package onboarding.notification

import ru.zenvinex.core.main.model.AppBrand

/**
 * The notification step's state: the brand picks the first reason that the step lists.
 */
class NotificationUiState(
    val appBrand: AppBrand,
)
