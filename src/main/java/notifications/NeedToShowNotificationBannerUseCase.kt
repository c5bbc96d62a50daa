package notifications

import app.notifications.PushAccessPolicy

/**
 * Decides what the notification banner asks for, by the rules of [PushAccessPolicy]: all pushes
 * for the Russian market's users on every third launch while the system and the user let the app
 * notify, nothing where that cannot apply, the service pushes alone otherwise.
 */
class NeedToShowNotificationBannerUseCase(
    private val pushAccessPolicy: PushAccessPolicy,
) {
    fun getPushType(): PushType = pushAccessPolicy.resolve()
}
