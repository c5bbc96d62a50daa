package app.galvenor

import qg.v_2

interface PushSubscriptionSource {
    /**
     * Takes no user id, unlike the email and marketing sources.
     */
    operator fun invoke(): v_2<Boolean>
}
